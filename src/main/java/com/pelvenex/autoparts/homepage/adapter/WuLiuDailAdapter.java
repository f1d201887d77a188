/*
 * Lists WuLiuDailBean entries with start and end place and time, vehicle number and phone, plus
 * one name that is fixed for the whole adapter.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.homepage.bean.WuLiuDailBean;

public class WuLiuDailAdapter extends CommonAdapter<WuLiuDailBean> {

    /**
     * Set once in the constructor and written into every row, so all rows show the same name.
     */
    private String name;

    public WuLiuDailAdapter(Context context, int layout, String name) {
        super(context, layout);
        this.name = name;
    }

    /**
     * Each bean string goes straight to setText without any formatting, and the position is
     * ignored.
     */
    @Override
    public void getMyView(ViewHolder vh, WuLiuDailBean car, int postion) {
        vh.setText(R.id.tv_start_adrass, car.getStart());
        vh.setText(R.id.tv_start_time, car.getStarttime());
        vh.setText(R.id.tv_name, name);
        vh.setText(R.id.tv_car_num, car.getCarno());
        vh.setText(R.id.tv_end_adrass, car.getEnd());
        vh.setText(R.id.tv_end_time, car.getEndtime());
        vh.setText(R.id.tv_phone, car.getPhone());
    }
}
