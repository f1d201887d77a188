/*
 * Fills one call-history row with the store image, shop name, call time and shop phone.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.CallHistoryBean;
import com.pelvenex.autoparts.weight.RoundImageView;

/**
 * 拨打历史
 */

public class CallHistoryAdapter extends CommonAdapter<CallHistoryBean> {

    public CallHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, CallHistoryBean callHistoryBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // A null or empty URL first cancels any load still pending on this recycled view, so it
        // cannot later cover the placeholder icon.
        if (callHistoryBean.getStoreImage() != null && callHistoryBean.getStoreImage().length() >0 ){
            ImageLoader.getInstance().displayImage(callHistoryBean.getStoreImage(),iv_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        vh.setText(R.id.tv_busiss_name,callHistoryBean.getShopName());
        vh.setText(R.id.tv_time,callHistoryBean.getCallTime());
        // The phone is shown as received, with no masking.
        vh.setText(R.id.tv_phone,callHistoryBean.getCellPhoneShops());

    }
}
