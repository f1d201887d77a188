/*
 * Binds each supply-or-demand post (AskToBuyBean) into a list row: an avatar, text fields, a
 * masked phone number, a call button and a grid of the post's images. Rows arrive through
 * getMyView with a ViewHolder. The call button passes the unmasked phone and the shop id to
 * DialogCallPhone, but only when the current user's audit status is "S_PASS". Tapping a grid image
 * opens ImagePagerActivity on that post's full image list through imageBrower.
 */
package com.pelvenex.autoparts.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.buy.bean.AskToBuyBean;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.dialog.DialogCallPhone;
import com.pelvenex.autoparts.homepage.lookpicture.ImagePagerActivity;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.MyGridView;
import com.pelvenex.autoparts.weight.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用途：供求比
 */
public class AskToBuyAdapter extends CommonAdapter<AskToBuyBean> {

    private Context context;
    private FragmentActivity activity;

    public AskToBuyAdapter(Context context, int resLayout) {
        super(context, resLayout);
        this.context = context;
        // The cast requires the context to be a FragmentActivity; any other Context makes
        // construction throw ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Override
    public void getMyView(ViewHolder vh, final AskToBuyBean askToBuyBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // A non-empty avatar address is loaded. An empty one cancels any load still pending for
        // this recycled view, so an earlier row's avatar cannot arrive late, and then shows the
        // placeholder.
        if (askToBuyBean.getHeadportrait().length() > 0) {
            ImageLoader.getInstance().displayImage(askToBuyBean.getHeadportrait(), iv_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        vh.setText(R.id.tv_busiss_name, askToBuyBean.getShopname());
        vh.setText(R.id.tv_time, askToBuyBean.getAddtime());
        vh.setText(R.id.tv_busiss_range, askToBuyBean.getAskdescribe());
        vh.setText(R.id.tv_type, askToBuyBean.getModels());
        vh.setText(R.id.tv_pei_name, askToBuyBean.getParetsname());
        vh.setText(R.id.tv_pei_type, askToBuyBean.getAccessoriestype());
        vh.setText(R.id.tv_place, askToBuyBean.getAddress());
        // Values longer than ten characters keep the first three and the four at indexes 7 to 10,
        // so 12345678901 shows as 123****8901; shorter values are shown unchanged.
        if (askToBuyBean.getPhone().length() > 10) {
            String q = askToBuyBean.getPhone().substring(0, 3);
            String h = askToBuyBean.getPhone().substring(7, 11);
            vh.setText(R.id.tv_phone, q + "****" + h);
        } else {
            vh.setText(R.id.tv_phone, askToBuyBean.getPhone());
        }
        ImageView call = vh.getImageView(R.id.iv_call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")){
                    // Passes the full number from the bean, not the masked text shown in the row.
                    DialogCallPhone.showDialogF(activity, askToBuyBean.getPhone(), "DIAL_TYPE_MOBILE_PHONE", askToBuyBean.getShopid());
                }else{
                    ToastShowUtils.show(context, "认证通过后进行拨号");
                }

            }
        });

        MyGridView GV_gridview = (MyGridView) vh.getView(R.id.gv_gridview);
        // A new image adapter is made and attached on every bind, so a recycled row's grid starts
        // from a fresh adapter instead of the previous post's.
        GridviewImageAdapter adapter = new GridviewImageAdapter(context, R.layout.item_gridview_busiss_supply_image_list);
        GV_gridview.setAdapter(adapter);
        String[] url = askToBuyBean.getImage();
        // Arrays.asList wraps the array as a fixed-size list. A null array leaves the new adapter
        // without data.
        final List<String> urllist = url == null ? null : Arrays.asList(url);
        if (urllist != null) {
            adapter.setData(urllist);
        }
        GV_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copied into an ArrayList because that type is Serializable and can travel as an
                // Intent extra.
                ArrayList<String> list = new ArrayList<String>();
                list.addAll(urllist);
                imageBrower(position, list);
            }
        });
    }

    /**
     * Starts ImagePagerActivity with the URL list under "image_urls" and the tapped index under
     * "image_index"; both keys must match what that activity reads.
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
