/*
 * Fills one browsing-history row with the store image, shop name and browsing time.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.BrowsingHistoryBean;
import com.pelvenex.autoparts.weight.RoundImageView;

public class BrowsingHistoryAdapter extends CommonAdapter<BrowsingHistoryBean> {

    public BrowsingHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, BrowsingHistoryBean browsingHistoryBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // A null or empty URL cancels any pending load for this view before the placeholder is
        // set. Without the cancel, a recycled row's earlier download could still finish and
        // replace the placeholder.
        if (browsingHistoryBean.getStoreImagel() != null && browsingHistoryBean.getStoreImagel().length() >0 ){
            ImageLoader.getInstance().displayImage(browsingHistoryBean.getStoreImagel(),iv_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        vh.setText(R.id.tv_busiss_name,browsingHistoryBean.getShopName());
        vh.setText(R.id.tv_time,browsingHistoryBean.getBrowsingTime());


    }
}
