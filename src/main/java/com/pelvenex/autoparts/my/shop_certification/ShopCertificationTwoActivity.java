/*
 * Second step of shop certification: collects area, detailed address and one shop photo, plus an
 * industry for non-garage shops, into a ShopBean that arrived from the previous step or is created
 * fresh. The photo goes through a permission request (code 4), then the image picker (request
 * 100), whose result stores the local path in the bean and shows it. next validates the inputs in
 * order and opens step three with request code 101; a 101 result from there is passed back with
 * setResult. The shared ImagePicker is configured for one cropped image before it is opened.
 */
package com.pelvenex.autoparts.my.shop_certification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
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
import com.pelvenex.autoparts.data.HYDataList;
import com.pelvenex.autoparts.dialog.HYSelectDialog;
import com.pelvenex.autoparts.homepage.bean.ShopBean;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

/**
 * 商铺认证 第二步：地址、地区、店铺照片，配件商另选行业
 */
public class ShopCertificationTwoActivity extends BaseActivity {
    @BindView(R.id.tv_title_text) protected TextView tv_title_text;
    @BindView(R.id.ev_area) protected EditText ev_area;
    @BindView(R.id.ev_adress) protected EditText ev_adress;
    @BindView(R.id.iv_shop_image) protected ImageView iv_shop_image;
    @BindView(R.id.tv_hangye) protected TextView tv_hangye;
    @BindView(R.id.tv_hangye_t) protected TextView tv_hangye_t;

    /**
     * Carries certification data between steps; never null after onCreate, so setters in the
     * dialog listener and next cannot fail on it.
     */
    private ShopBean shopBean;
    private ImagePicker imagePicker;
    /**
     * Set once in intintview; when true the industry choice is hidden and not required by next.
     */
    private boolean isGarage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_certification_two);
        // Registers with the application object so finishCerActivity, used by the back area, can
        // act on it.
        MyApplacation.getIntence().addActivityCertification(this);
        ButterKnife.bind(this);
        // The extra is keyed by the class name, which is the same key next uses when passing the
        // bean on to step three.
        shopBean = (ShopBean) getIntent().getSerializableExtra(ShopBean.class.getName());
        if (shopBean == null) {
            shopBean = new ShopBean();
        }
        intintview();
    }

    private void intintview() {
        UserInfoBean user = MyApplacation.getIntence().getUserInfoBean();
        // Comparing from the constant side means a null shop type just yields false.
        isGarage = "S_GARAGE".equals(user.getShoptype());
        if (isGarage) {
            tv_hangye.setVisibility(View.GONE);
            tv_hangye_t.setVisibility(View.GONE);
            tv_title_text.setText("修理厂认证");
        } else {
            tv_title_text.setText("商铺认证");
        }
        // 地区默认取用户的所在地区
        if (user.getAreaid() != null && user.getAreaid().length() > 0) {
            ev_area.setText(user.getAreaid());
        }
        // Address is prefilled only when the user has a non-empty one, so an empty value never
        // overwrites the field.
        if (user.getAddress() != null && user.getAddress().length() > 0) {
            ev_adress.setText(user.getAddress());
        }
        // Configures the picker up front so it is ready before any tap.
        getImagePicker();
    }

    @OnClick({R.id.lv_back, R.id.iv_shop_image, R.id.tv_hangye, R.id.btn_next})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishCerActivity(this);
                break;
            case R.id.iv_shop_image:
                // Request code 4 must match the case in mPermissionGrant, which opens the picker
                // once permission is granted.
                PermissionUtils.requestPermission(this, 4, mPermissionGrant);
                break;
            case R.id.tv_hangye:
                HYSelectDialog dialog = new HYSelectDialog(this, 0, HYDataList.getList());
                dialog.setDialogMode(HYSelectDialog.DIALOG_MODE_BOTTOM);
                dialog.show();
                // Choosing an entry writes the name to the label and both name and id to the bean;
                // next checks the id, not the label text.
                dialog.setHYSelectPickListener(new HYSelectDialog.OnHYSelectPickListener() {
                    @Override
                    public void onClick(String name, String id) {
                        tv_hangye.setText(name);
                        shopBean.setIndustryname(name);
                        shopBean.setIndustryid(id);
                    }
                });
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    /**
     * Checks run in a fixed order (area, address, photo, industry) and only the first failing one
     * shows its toast. For a garage user with area, address and photo set but no industry,
     * isGarage passes the last check and step three opens; a parts seller in the same state gets
     * the industry toast instead.
     */
    private void next() {
        if (ev_area.getText().toString().trim().length() > 0) {
            if (ev_adress.getText().toString().trim().length() > 0) {
                if (shopBean.getImageurlimg() != null && shopBean.getImageurlimg().length() > 0) {
                    if (isGarage || (shopBean.getIndustryid() != null && shopBean.getIndustryid().length() > 0)) {
                        UserInfoBean user = MyApplacation.getIntence().getUserInfoBean();
                        String areaid = ev_area.getText().toString().trim();
                        shopBean.setAreaid(areaid);
                        // addressname is copied from the user only when the typed area equals the
                        // user's stored area id; after an edit to another value it keeps whatever
                        // the bean already held.
                        if (areaid.equals(user.getAreaid())) {
                            shopBean.setAddressname(user.getAreaname());
                        }
                        shopBean.setAddress(ev_adress.getText().toString().trim());
                        Intent intent = new Intent(ShopCertificationTwoActivity.this, ShopCertificationThreeActivity.class);
                        intent.putExtra(ShopBean.class.getName(), shopBean);
                        // Request code 101 ties this launch to the matching branch in
                        // onActivityResult.
                        startActivityForResult(intent, 101);
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "请选择行业");
                    }
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请上传店铺照片");
                }
            } else {
                ToastShowUtils.show(getApplicationContext(), "请填写详细地址");
            }
        } else {
            ToastShowUtils.show(getApplicationContext(), "请填写所在地区");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched by resultCode first; only other result codes reach the
        // step-three branch, which passes 101 back through setResult without closing this screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Only the first picked image is used, matching the selection limit of one.
                    shopBean.setImageurlimg(images.get(0).path);
                    // Universal Image Loader loads local files by URI, so the picked path is given
                    // a file scheme prefix.
                    ImageLoader.getInstance().displayImage("file:///" + images.get(0).path, iv_shop_image);
                }
            }
        } else if (requestCode == 101 && resultCode == 101) {
            // 第三步提交成功，把结果交给第一步
            setResult(101);
        }
    }

    /**
     * 权限操作
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // ImagePicker.getInstance returns a shared picker, so its settings are reapplied right
            // before each launch; request 100 is what onActivityResult expects for picker results.
            switch (requestCode) {
                case 4:
                    getImagePicker();
                    Intent intent = new Intent(ShopCertificationTwoActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    /**
     * Used from intintview and before each launch; the 1000 by 750 crop box keeps shop photos at a
     * 4:3 shape.
     */
    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setFocusWidth(1000);  //裁剪框的宽度
        imagePicker.setFocusHeight(750);  //裁剪框的高度
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }

    /**
     * 处理权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's answer to PermissionUtils together with mPermissionGrant, the same
        // callback given when the permission was requested.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
