/*
 * Fills one complaint-history row with the head image, shop name, complaint reason and time.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.ComplaintBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

/**
 * 投诉历史
 */

public class ComplainAdapter extends CommonAdapter<ComplaintBean> {

    public ComplainAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, ComplaintBean complaintBean, int position) {
        // The URL goes to the loader unchecked, with the shared display options from
        // DisplayImageOptionsUtils, so those options alone decide how a missing or failed image is
        // shown.
        ImageLoader.getInstance().displayImage(complaintBean.getHeadportrait(), vh.getImageView(R.id.iv_image), DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
        vh.setText(R.id.tv_busiss_name, complaintBean.getShopname());
        vh.setText(R.id.tv_content, complaintBean.getReason());
        vh.setText(R.id.tv_time, complaintBean.getTimes());


    }
}
