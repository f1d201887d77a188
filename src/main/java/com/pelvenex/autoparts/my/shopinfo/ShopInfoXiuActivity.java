/*
 * Shows the repair shop's name, phone, area, detailed address and image, taken from the shared
 * user info held by MyApplacation, and lets the user change the name, phone and image. Name and
 * phone taps open ShopInfoEditActivity with the current text and a mode string. When it returns
 * with result 40 or 41, the matching field is reread from the shared bean. An image tap asks for
 * permissions and then opens the picker configured in getImagePicker. The first chosen path is
 * uploaded to URL.AP_SHOP_UPDATE, and the returned image url is shown, stored in the bean and
 * saved.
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

public class ShopInfoXiuActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.tv_shop_name) //店铺名称
    protected TextView tv_shop_name;
    @BindView(R.id.tv_shop_phone) //手机
    protected TextView tv_shop_phone;
    @BindView(R.id.iv_shop_photo) //店铺图片
    protected ImageView iv_shop_photo;
    @BindView(R.id.tv_adress_dail) //详细地址
    protected TextView tv_adress_dail;
    @BindView(R.id.tv_adress)  //地区
    protected TextView tv_adress;

    /**
     * This is a cached reference to the shared bean. It is fetched again after each edit result so
     * the display reads the latest values.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_xiu);
        ButterKnife.bind(this);
        intinview();
        // Configures the shared ImagePicker instance here, before any image tap can open
        // ImageGridActivity, which reads these settings.
        getImagePicker();
    }

    private void intinview() {
        tv_title_text.setText("修理厂信息");
        userInfoBean = MyApplacation.getIntence().getUserInfoBean();
        tv_shop_name.setText(userInfoBean.getShopname());
        tv_shop_phone.setText(userInfoBean.getPhone());
        tv_adress.setText(userInfoBean.getAreaname());
        tv_adress_dail.setText(userInfoBean.getAddress());
        // The url comes from the bean, which httpphoto updates, so a later visit shows the
        // uploaded image.
        ImageLoader.getInstance().displayImage(
                MyApplacation.getIntence().getUserInfoBean().getImageurl(), iv_shop_photo);
    }

    @OnClick({R.id.tv_shop_name,
            R.id.lv_back,
            R.id.tv_shop_phone,
            R.id.iv_shop_photo
    })
    protected void
    onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_name:
                Intent name = new Intent(this, ShopInfoEditActivity.class);
                // The current text goes under ShopInfoActivity's class name as the key, and the
                // field being edited ("name" or "phone") goes under ShopInfoEditActivity's class
                // name.
                name.putExtra(ShopInfoActivity.class.getName(), tv_shop_name.getText().toString());
                name.putExtra(ShopInfoEditActivity.class.getName(), "name");
                // onActivityResult tells the two edits apart by result code, 40 for name and 41
                // for phone, rather than by these request codes.
                startActivityForResult(name, 10);
                break;
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.tv_shop_phone:
                Intent phone = new Intent(this, ShopInfoEditActivity.class);
                phone.putExtra(ShopInfoActivity.class.getName(), tv_shop_phone.getText().toString());
                phone.putExtra(ShopInfoEditActivity.class.getName(), "phone");
                startActivityForResult(phone, 11);
                break;
            case R.id.iv_shop_photo:
                // The picker is not opened here; it opens from mPermissionGrant once
                // PermissionUtils reports the permissions as granted.
                PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
                break;
        }
    }

    /**
     * Shared by the click handler and onRequestPermissionsResult, so both paths end in the same
     * picker launch with request code 100; the requestCode argument is not used.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            Intent intent = new Intent(ShopInfoXiuActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer and mPermissionGrant to PermissionUtils, which decides
        // whether to call it.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions,
                grantResults, mPermissionGrant);
    }

    private ImagePicker imagePicker;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by the library's RESULT_CODE_ITEMS together with request
        // code 100. Only the first item's path is uploaded, matching the select limit of 1.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                        (ImagePicker.EXTRA_RESULT_ITEMS);
                httpphoto(images.get(0).path);
            }
        }
        // The text is reread from the shared bean rather than from the returned Intent, and only
        // the field that matches the result code is refreshed.
        if (resultCode == 40) { //aty回调
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
            tv_shop_name.setText(userInfoBean.getShopname());
        } else if (resultCode == 41) {
            userInfoBean = MyApplacation.getIntence().getUserInfoBean();
            tv_shop_phone.setText(userInfoBean.getPhone());
        }
    }

    /**
     * Follows the same flow as the range update. It runs only when connected, shows the progress
     * dialog, then posts the body that upDataInfoshopImg builds from the local file path.
     */
    public void httpphoto(String path) {
        if (NetworkConnecteUtils.isNetworkConnected(ShopInfoXiuActivity.this)) {
            DialogUtils.getInstance().showDialog(ShopInfoXiuActivity.this, "修改中...");
            HttpManager.httpManagerPost(ShopInfoXiuActivity.this, URL.AP_SHOP_UPDATE,
                    HttpRequestBody.getInstance().upDataInfoshopImg(path), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T result, String msg) {
                            // Only a reply whose shopImg is a non-empty url updates the view, the
                            // bean and the saved info. An empty reply, a missing key
                            // (JSONException) or an empty url leaves the old image in place.
                            if (result.toString().length() > 0) {
                                try {
                                    JSONObject jo = new JSONObject(result.toString());
                                    String url = jo.getString("shopImg");
                                    if (url != null && url.length() > 0) {
                                        ImageLoader.getInstance().displayImage(
                                                url, iv_shop_photo
                                        );
                                        MyApplacation.getIntence().getUserInfoBean()
                                                .setImageurl(url);
                                        SavaUserInfoUtils.savauserInfo(ShopInfoXiuActivity.this,
                                                MyApplacation.getIntence().getUserInfoBean());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);    //选中数量限制
        // With single mode and crop enabled, one cropped image comes back, which onActivityResult
        // reads at index 0.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪
        // The 1000 by 750 frame gives a 4:3 crop.
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(750);  //裁剪框的高度，单位像素
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }
}
