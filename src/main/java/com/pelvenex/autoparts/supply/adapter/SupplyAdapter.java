/*
 * Binds one supply listing to each list row: avatar, shop name, time, details, dial count, address
 * and phone. The row also gets a call button and a nested image grid. The call button opens the
 * dial dialog only when the logged-in user's audit status is S_PASS; otherwise it shows a toast.
 * Tapping a grid image starts a full-screen pager at that image. The Context passed to the
 * constructor must be a FragmentActivity.
 */
package com.pelvenex.autoparts.supply.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.buy.adapter.GridviewImageAdapter;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.dialog.DialogCallPhone;
import com.pelvenex.autoparts.homepage.lookpicture.ImagePagerActivity;
import com.pelvenex.autoparts.supply.bean.SupplyListBean;
import com.pelvenex.autoparts.utils.Constant;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.MyGridView;
import com.pelvenex.autoparts.weight.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupplyAdapter extends CommonAdapter<SupplyListBean> {

    private Context context ;
    private FragmentActivity activity ;

    public SupplyAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context ;
        // The cast throws ClassCastException for any Context that is not a FragmentActivity; the
        // activity is kept for the call dialog.
        activity = (FragmentActivity) context ;
    }

    @Override
    public void setData(List<SupplyListBean> list) {
        super.setData(list);
    }

    @Override
    public void getMyView(ViewHolder vh, final SupplyListBean supplyListBean, int position) {
        RoundImageView iv_image = (RoundImageView) vh.getImageView(R.id.iv_image);
        // An empty avatar string shows the default image instead of the recycled view's one.
        if (supplyListBean.getHeadportrait().length()>0) {
            ImageLoader.getInstance().displayImage(supplyListBean.getHeadportrait(), iv_image);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        vh.setText(R.id.tv_busiss_name,supplyListBean.getShopname());
        vh.setText(R.id.tv_time,supplyListBean.getAddtime());
        vh.setText(R.id.tv_busiss_range,supplyListBean.getInfodetail());
        ImageView call  = vh.getImageView(R.id.iv_call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audit status is read from the application's user info when the button is
                // clicked, not when the row is bound. Verified users get the dial dialog with the
                // listing's phone and shop id; others get a toast saying dialing is allowed after
                // verification passes.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals(Constant.S_PASS)) {
                    DialogCallPhone.showDialogF(activity, supplyListBean.getPhone(),"DIAL_TYPE_MOBILE_PHONE",supplyListBean.getShopid());
                }else{
                    ToastShowUtils.show(context,"认证通过后进行拨号");
                }
            }
        });
        MyGridView GV_gridview = (MyGridView) vh.getView(R.id.gv_gridview);
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // listing's images. When image is null, no data is set on it.
        GridviewImageAdapter adapter = new GridviewImageAdapter(context,R.layout.item_gridview_busiss_supply_image_list);
        GV_gridview.setAdapter(adapter);
        String[] url = supplyListBean.getImage();
        // Arrays.asList wraps the array as a fixed-size list (none for a post without images); the
        // copy made on click gives the pager an ArrayList it can put in the intent.
        final List<String> urllist = url == null ? null : Arrays.asList(url);
        if (urllist != null) {
            adapter.setData(urllist);
        }
        // The dial count is placed inside the label text; for example, dialnum "5" is shown as
        // 已经拨打5人.
        vh.setText(R.id.tv_phone_num,"已经拨打"+supplyListBean.getDialnum()+"人");
        vh.setText(R.id.tv_place,supplyListBean.getAddress());
        vh.setText(R.id.tv_phone,supplyListBean.getPhone());
        GV_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position here is the index of the tapped grid cell; it becomes the pager's
                // starting index.
                ArrayList<String> list = new ArrayList<String>();
                list.addAll(urllist);
                imageBrower(position, list);
            }
        });
    }
    /**
     * Starts ImagePagerActivity with the URL list under the key "image_urls" and the starting
     * position under "image_index".
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // 图片的路径列表
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
}
