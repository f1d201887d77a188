/*
 * Fills one like-history row with the store image, shop name and like time.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.PointHistoryBean;
import com.pelvenex.autoparts.weight.RoundImageView;

/**
 * 点赞记录
 */

public class PointHistoryAdapter extends CommonAdapter<PointHistoryBean> {

    public PointHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, PointHistoryBean pointHistoryBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // Only a non-empty URL starts a load; otherwise the image view is left untouched.
        // getStoreImage() must not be null here.
        if (pointHistoryBean.getStoreImage().length() > 0) {
            ImageLoader.getInstance().displayImage(pointHistoryBean.getStoreImage(), iv_image);
        }
        vh.setText(R.id.tv_busiss_name, pointHistoryBean.getShopName());
        vh.setText(R.id.tv_time, pointHistoryBean.getAppreciateTime());
    }
}
