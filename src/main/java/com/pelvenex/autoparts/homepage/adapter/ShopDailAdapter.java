/*
 * Shows GoodsBean items as image-only rows. It reuses a layout that contains a delete icon and
 * hides that icon on every row, so only the goods image, loaded through ImageLoader, is visible.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.GoodsBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class ShopDailAdapter extends CommonAdapter<GoodsBean> {
    public ShopDailAdapter(Context context, int layoutid) {
        super(context, layoutid);
    }

    @Override
    public void getMyView(ViewHolder viewHolder, GoodsBean goodsBean, int postion) {
        ImageView imageView = viewHolder.getImageView(R.id.iv_image);
        ImageView iv_delate = viewHolder.getImageView(R.id.iv_delate);
        // INVISIBLE rather than GONE keeps the icon's space, so the image stays where the layout
        // places it. Setting it on every bind keeps each row in the same state.
        iv_delate.setVisibility(View.INVISIBLE);
        ImageLoader.getInstance().displayImage(goodsBean.getImageurl(),imageView, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
    }

}
