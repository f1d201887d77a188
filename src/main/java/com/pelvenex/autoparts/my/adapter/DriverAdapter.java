/*
 * Fills one row with a driver's car number, add time and phone, shown as received.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.DriverBean;

/**
 * 司机宝
 */

public class DriverAdapter extends CommonAdapter<DriverBean> {

    public DriverAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, DriverBean driverBean, int position) {
        vh.setText(R.id.tv_car_num,driverBean.getCarno());
        vh.setText(R.id.tv_time,driverBean.getAddtime());
        vh.setText(R.id.tv_phone,driverBean.getPhone());

    }
}
