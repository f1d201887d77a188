/*
 * Fills one row per WuLiuBean: its image loads asynchronously through ImageLoader, and its name
 * and address are set as text.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.homepage.bean.WuLiuBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class WuLiuAdapter extends CommonAdapter<WuLiuBean> {
    public WuLiuAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void getMyView(ViewHolder vh, WuLiuBean bean, int postion) {
        ImageLoader.getInstance().displayImage(bean.getImage(),vh.getImageView(R.id.iv_image), DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
        vh.setText(R.id.tv_busiss_name,bean.getLogisticsname());
        // The address goes into the view with the tv_time id. The layout id and the value it
        // receives have different names, so a change on either side must keep them paired.
        vh.setText(R.id.tv_time,bean.getAddress());
    }
}
