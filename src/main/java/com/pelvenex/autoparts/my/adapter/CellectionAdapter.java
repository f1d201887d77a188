/*
 * Fills one favorites row with the shop head image, shop name and main business.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.CellectionBean;
import com.pelvenex.autoparts.weight.RoundImageView;

/**
 * 收藏
 */

public class CellectionAdapter extends CommonAdapter<CellectionBean> {

    public CellectionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, CellectionBean cellectionBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // Only a non-empty URL starts a load; otherwise the image view is left untouched.
        // getShopHead() is dereferenced directly, so it must not be null.
        if (cellectionBean.getShopHead().length() > 0) {
            ImageLoader.getInstance().displayImage(cellectionBean.getShopHead(), iv_image);
        }
        vh.setText(R.id.tv_busiss_name, cellectionBean.getShopName());
        // The business range is shown after the fixed "主营：" label.
        vh.setText(R.id.tv_content, "主营：" + cellectionBean.getShopRange());


    }
}
