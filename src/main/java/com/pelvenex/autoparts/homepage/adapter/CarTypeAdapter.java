/*
 * Binds one CarTypeBean to each list row. The type name goes into a text view, and the icon URL is
 * passed to the shared ImageLoader, which fetches the image asynchronously using the app-wide
 * display options.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.homepage.bean.CarTypeBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class CarTypeAdapter extends CommonAdapter<CarTypeBean> {
    public CarTypeAdapter(Context context, int layoutid) {
        super(context, layoutid);
    }

    /**
     * Runs for each row and ignores the position. ImageLoader must already be initialised before
     * any row is bound.
     */
    @Override
    public void getMyView(ViewHolder viewHolder, CarTypeBean carTypeBean, int postion) {
        viewHolder.setText(R.id.tv_car_name,carTypeBean.getTypeName());
        ImageLoader.getInstance().displayImage(carTypeBean.getIcon(),viewHolder.getImageView(R.id.iv_image), DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
    }
}
