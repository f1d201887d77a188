/*
 * Shows the shop's profile from the application-wide user info and sends each editable item to
 * another screen. The name, mobile and landline rows start ShopInfoEditActivity with the current
 * text and a type key. That screen writes the new value into the same user info object and
 * finishes with result code 40, 41 or 42, which onActivityResult uses to re-read and show the
 * changed field. Tapping the photo asks for permissions; once they are granted, the image picker
 * configured in getImagePicker opens. The path of the single cropped image is uploaded, and the
 * returned image URL is shown, stored in the user info and saved.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.tv_shop_name)
    protected TextView tv_shop_name;
    @BindView(R.id.iv_shop_photo)
    protected ImageView iv_shop_photo;
    @BindView(R.id.tv_hangye)
    protected TextView tv_hangye;
    @BindView(R.id.tv_adress)
    protected TextView tv_adress;
    @BindView(R.id.tv_adress_dail)
    protected TextView tv_adress_dail;
    @BindView(R.id.tv_shop_call)
    protected TextView tv_shop_call;
    @BindView(R.id.tv_shop_phone)
    protected TextView tv_shop_phone;
    @BindView(R.id.tv_shop_activitys)
    protected TextView tv_shop_activitys;


    /**
     * Reference to the shared user info. It is fetched again after an edit returns, because the
     * edit screen updates the application's object, not this activity.
     */
    private UserInfoBean userInfoBean;
    /**
     * The picker's shared instance, configured in onCreate before any photo tap can open the
     * picker.
     */
    private ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        ButterKnife.bind(this);
        intinview();
        this.getImagePicker();
    }

    private void intinview() {
        tv_title_text.setText("商铺信息");
        // Every row is filled from the application's user info object, the same one that the edit
        // screen and the photo upload later modify.
        userInfoBean = MyApplacation.getIntence().getUserInfoBean();
        tv_shop_name.setText(userInfoBean.getShopname());
        tv_adress.setText(userInfoBean.getAreaname());
        tv_adress_dail.setText(userInfoBean.getAddress());
        tv_shop_call.setText(userInfoBean.getTelephone());
        tv_shop_phone.setText(userInfoBean.getPhone());
        // The photo loads asynchronously through Universal Image Loader from the stored image URL.
        ImageLoader.getInstance().displayImage(MyApplacation.getIntence().getUserInfoBean().getImageurl(), iv_shop_photo);
    }

    @OnClick({R.id.lv_back, R.id.tv_shop_name, R.id.iv_shop_photo, R.id.tv_shop_phone, R.id.tv_shop_call, R.id.tv_shop_goods, R.id.tv_shop_shuying,R.id.tv_shop_activitys})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_name:
                Intent name = new Intent(this, ShopInfoEditActivity.class);
                // The current text goes under this class's name and the field kind under
                // ShopInfoEditActivity's name. The edit screen reads both keys back to fill its
                // input and to choose its title, request and reply field.
                name.putExtra(ShopInfoActivity.class.getName(), tv_shop_name.getText().toString());
                name.putExtra(ShopInfoEditActivity.class.getName(), "name");
                // Request codes 10 to 12 are not checked on return; onActivityResult tells the
                // edits apart by the result code the edit screen sets.
                startActivityForResult(name, 10);
                break;
            case R.id.iv_shop_photo:
                // Photo selection starts only through mPermissionGrant, which PermissionUtils
                // calls once the requested permissions are granted.
                PermissionUtils.requestMultiPermissions(ShopInfoActivity.this, mPermissionGrant);
                break;
            case R.id.tv_shop_phone:
                Intent phone = new Intent(this, ShopInfoEditActivity.class);
                phone.putExtra(ShopInfoActivity.class.getName(), tv_shop_phone.getText().toString());
                phone.putExtra(ShopInfoEditActivity.class.getName(), "phone");
                startActivityForResult(phone, 11);

                break;
            case R.id.tv_shop_call:
                Intent call = new Intent(this, ShopInfoEditActivity.class);
                call.putExtra(ShopInfoActivity.class.getName(), tv_shop_call.getText().toString());
                call.putExtra(ShopInfoEditActivity.class.getName(), "call");
                startActivityForResult(call, 12);
                break;
            case R.id.tv_shop_shuying:
                Intent intent = new Intent(this, ShopInfoMajorEditActivity.class);
                // This row and the goods row both use request code 13, so their returns are
                // handled by result code alone.
                startActivityForResult(intent, 13);
                break;
            case R.id.tv_shop_goods:
                Intent intent1 = new Intent(this, PuroducteCenterActivity.class);
                startActivityForResult(intent1, 13);
                break;
            case R.id.tv_shop_activitys:
                // Started without expecting a result.
                startActivity(new Intent(this,ExerciseActivity.class));
                break;
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the user's answer on to PermissionUtils so that a grant can reach
        // mPermissionGrant.
        PermissionUtils.requestPermissionsResult(ShopInfoActivity.this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only the picker's own result code together with request code 100 counts as a photo
            // pick. The first item is used, and with a select limit of 1 it is the only one.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                this.httpphoto(images.get(0).path);
            }
        }

        // Codes 40, 41 and 42 come from ShopInfoEditActivity after it has saved a new shop name,
        // mobile number or landline. Each one re-reads the shared user info and refreshes only the
        // matching row. Code 43 only refreshes the cached reference and changes no view.
        if (resultCode == 40) {
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
            tv_shop_name.setText(userInfoBean.getShopname());
        } else if (resultCode == 41) {
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
            tv_shop_phone.setText(userInfoBean.getPhone());
        } else if (resultCode == 42) {
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
            tv_shop_call.setText(userInfoBean.getTelephone());
        } else if (resultCode == 43) {
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
        }
    }

    /**
     * Sets up the shared picker for one image at a time, with cropping to a 1000 by 750 focus area
     * (a 4:3 box) and a camera entry in the grid. Glide loads the thumbnails.
     */
    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setFocusWidth(1000);
        imagePicker.setFocusHeight(750);
        imagePicker.setShowCamera(true);
    }

    /**
     * Runs once permissions are granted, either right away or via onRequestPermissionsResult, and
     * opens the picker grid with request code 100, which onActivityResult checks.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {

            Intent intent = new Intent(ShopInfoActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        }
    };


    /**
     * Uploads the chosen image path as the new shop photo; when offline, nothing is sent and the
     * old photo stays.
     */
    private void httpphoto(String path) {
        if (NetworkConnecteUtils.isNetworkConnected(ShopInfoActivity.this)) {
            DialogUtils.getInstance().showDialog(ShopInfoActivity.this, "修改中...");
            HttpManager.httpManagerPost(ShopInfoActivity.this, URL.AP_SHOP_UPDATE,
                    HttpRequestBody.getInstance().upDataInfoshopImg(path), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // getString throws if the reply has no shopImg key. The catch logs the
                            // trace and leaves the old photo in place.
                            if (json.toString().length() > 0) {
                                try {
                                    JSONObject jo = new JSONObject(json.toString());
                                    String url = jo.getString("shopImg");
                                    if (url != null && url.length() > 0) {
                                        // The URL is shown, written into the shared user info and
                                        // then persisted, so other screens and later launches see
                                        // the new photo.
                                        ImageLoader.getInstance().displayImage(url, iv_shop_photo);
                                        MyApplacation.getIntence().getUserInfoBean().setImageurl(url);
                                        SavaUserInfoUtils.savauserInfo(ShopInfoActivity.this, MyApplacation.getIntence().getUserInfoBean());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }
}
