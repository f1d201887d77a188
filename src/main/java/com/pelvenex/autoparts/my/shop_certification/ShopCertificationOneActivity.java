/*
 * Runs the first screen of shop certification. It gathers shop name, mobile number, landline and a
 * business-licence image into one ShopBean, then starts ShopCertificationTwoActivity with that
 * bean. For an S_GARAGE user, the licence and landline inputs are hidden and only name and phone
 * are required. The licence image comes from a fixed chain: a tap requests permission code 4,
 * mPermissionGrant opens the picker with request 100, and onActivityResult stores the first picked
 * path in the bean.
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
import com.pelvenex.autoparts.homepage.bean.ShopBean;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

public class ShopCertificationOneActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.tv_title_text) protected TextView tv_title_text;
    @BindView(R.id.ev_name) protected EditText ev_name;
    @BindView(R.id.ev_phone) protected EditText ev_phone;
    @BindView(R.id.ev_call) protected EditText ev_call;
    @BindView(R.id.iv_ying_ye_zhihao) protected ImageView iv_ying_ye_zhihao;
    @BindView(R.id.tv_ying_ye_zhihao) protected TextView tv_ying_ye_zhihao;
    @BindView(R.id.tv_call_t) protected TextView tv_call_t;

    /**
     * Created empty in intintview, so it must exist before any click or picker result. It gets the
     * licence path from onActivityResult and the typed fields when next is pressed, and is then
     * put into the next step's intent.
     */
    private ShopBean shopBean;
    /**
     * getImagePicker writes its settings onto the object returned by ImagePicker.getInstance, and
     * this field keeps that object.
     */
    private ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_certification_one);
        // Registers this activity with the application through addActivityCertification. The back
        // button hands it back through finishCerActivity instead of calling finish.
        MyApplacation.getIntence().addActivityCertification(this);
        // Binding must come before intintview, because intintview changes the visibility and text
        // of bound views.
        ButterKnife.bind(this);
        intintview();
        // Grant results come back through onRequestPermissionsResult into mPermissionGrant. Its
        // switch acts only on code 4, so any other code does nothing on this screen.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);//授权申请
    }
    private void intintview(){
        // equals is called on the returned shop type, so user info with a null shop type throws a
        // NullPointerException here. The user info must be loaded before this screen opens.
        if(MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")){
            iv_ying_ye_zhihao.setVisibility(View.GONE);
            tv_ying_ye_zhihao.setVisibility(View.GONE);
            ev_call.setVisibility(View.GONE);
            tv_call_t.setVisibility(View.GONE);
            tv_title_text.setText("修理厂认证");
        }else {
            tv_title_text.setText("商铺认证");
        }
        shopBean = new ShopBean();
        getImagePicker();
    }

    /**
     * Back, licence-image and next clicks all come here, routed by view id.
     */
    @OnClick({R.id.lv_back,R.id.iv_ying_ye_zhihao,R.id.btn_next})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.lv_back:
                MyApplacation.getIntence().finishCerActivity(this);
                break;
            case R.id.btn_next:
                // Checks run in a fixed order, and the first empty one shows its toast and stops.
                // A garage user needs name, then phone. Any other user needs name, phone,
                // landline, then a licence path. For example, a non-garage user with all text
                // filled but no picked image gets only the licence toast.
                if(MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")){
                    // Only the length is tested and the text is not trimmed, so a single space
                    // counts as filled.
                    if(ev_name.getText().toString().length()>0){
                        if(ev_phone.getText().toString().length()>0){
                            shopBean.setShopname(ev_name.getText().toString());
                            shopBean.setPhone(ev_phone.getText().toString());
                            Intent intent = new Intent(ShopCertificationOneActivity.this,ShopCertificationTwoActivity.class);
                            intent.putExtra(ShopBean.class.getName(),shopBean);
                            // Request code 101 differs from the picker's 100, so
                            // onActivityResult's check on 100 keeps this step's return from being
                            // read as an image pick.
                            startActivityForResult(intent,101);
                        }else {
                            ToastShowUtils.show(getApplicationContext(),"请填写手机号");
                        }
                    }else {
                        ToastShowUtils.show(getApplicationContext(),"请填写商铺名称");
                    }
                }else {
                    if(ev_name.getText().toString().length()>0){
                        if(ev_phone.getText().toString().length()>0){
                            if(ev_call.getText().toString().length()>0){
                                // The licence path is set only by onActivityResult, so it stays
                                // null until an image has been picked.
                                if(shopBean.getBusinessimg()!=null&&shopBean.getBusinessimg().length()>0) {
                                    shopBean.setShopname(ev_name.getText().toString());
                                    shopBean.setPhone(ev_phone.getText().toString());
                                    shopBean.setTelephone(ev_call.getText().toString());
                                    Intent intent = new Intent(ShopCertificationOneActivity.this,ShopCertificationTwoActivity.class);
                                    intent.putExtra(ShopBean.class.getName(),shopBean);
                                    startActivityForResult(intent,101);
                                }else {
                                    ToastShowUtils.show(getApplicationContext(),"请上传营业执照");
                                }
                            }else {
                                ToastShowUtils.show(getApplicationContext(),"请写座机号码");
                            }
                        }else {
                            ToastShowUtils.show(getApplicationContext(),"请填写手机号");
                        }
                    }else {
                        ToastShowUtils.show(getApplicationContext(),"请填写商铺名称");
                    }
                }
                break;
            case R.id.iv_ying_ye_zhihao:
                // Code 4 must match the case in mPermissionGrant. That case is what opens the
                // image grid once permission is granted.
                PermissionUtils.requestPermission(this, 4, mPermissionGrant);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker's result code and request code 100 must match, and a null data intent is
        // skipped, so any other result leaves the bean unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is used, and getImagePicker limits selection to one. An
                // empty list would throw IndexOutOfBoundsException at get(0).
                shopBean.setBusinessimg(images.get(0).path);
                ImageLoader.getInstance().displayImage("file:///"+images.get(0).path,iv_ying_ye_zhihao);
            }
        }
    }


    /**
     * 权限操作
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    Intent intent = new Intent(ShopCertificationOneActivity.this, ImageGridActivity.class);
                    // Request 100 is the value onActivityResult checks before reading the picked
                    // images.
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);    //选中数量限制
        // Single-pick mode, together with the limit of 1, makes the result list hold one image.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪
        // Together with the height below, this gives a crop box of 750 by 1000 pixels, a 3:4
        // portrait frame.
        imagePicker.setFocusWidth(750);   //裁剪框的宽度。单位像素（圆形自动取最小边）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取最小边）
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }

    /**
     * 处理权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionUtils along with mPermissionGrant, which is the
        // path by which a grant reaches onPermissionGranted.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
