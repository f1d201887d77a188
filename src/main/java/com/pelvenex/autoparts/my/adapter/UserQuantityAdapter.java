/*
 * Fills one user row with the head image, shop name and phone, hiding part of the phone number
 * when it is long enough.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.UserQuantityBean;
import com.pelvenex.autoparts.weight.RoundImageView;

public class UserQuantityAdapter extends CommonAdapter<UserQuantityBean> {

    public UserQuantityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void getMyView(ViewHolder vh, UserQuantityBean userQuantityBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // A null or empty URL cancels any pending load for this recycled view before the
        // placeholder is set.
        if (userQuantityBean.getHeadPortrait() != null && userQuantityBean.getHeadPortrait().length()>0){
            ImageLoader.getInstance().displayImage(userQuantityBean.getHeadPortrait(),iv_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        vh.setText(R.id.tv_busiss_name,userQuantityBean.getShopName());
        // 手机号中间四位显示为星号
        if (userQuantityBean.getPhone().length() > 10) {
            // Numbers of 11 or more characters keep characters 0-2 and 7-10. For example,
            // "13812345678" becomes "138****5678". Anything after the eleventh character is
            // dropped.
            String  q = userQuantityBean.getPhone().substring(0,3);
            String h = userQuantityBean.getPhone().substring(7,11);
            vh.setText(R.id.tv_phone,q+"****"+h);
        } else {
            // Numbers of 10 characters or fewer are shown unmasked. getPhone() must not be null.
            vh.setText(R.id.tv_phone,userQuantityBean.getPhone());
        }
    }
}
