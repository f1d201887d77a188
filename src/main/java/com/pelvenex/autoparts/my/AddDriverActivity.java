/*
 * Collects a truck's plate number, phone, repair record and one photo, then posts them to the
 * repair-add endpoint. Tapping the photo first asks PermissionUtils for permission with request
 * code 4. Once that is granted, mPermissionGrant opens the picker grid with request code 100, and
 * onActivityResult stores the chosen file path and shows a preview. The submit button checks the
 * four inputs in order and only then calls add(). On a non-empty response, add() shows the server
 * message, sets result code 50 for the caller and closes the screen.
 */
package com.pelvenex.autoparts.my;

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
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

//添加卡车师傅
public class AddDriverActivity extends BaseActivity {
    @BindView(R.id.ev_car_num)
    protected EditText ev_car_num;
    @BindView(R.id.ev_car_jilu)
    protected EditText ev_car_jilu;
    @BindView(R.id.ev_phone)
    protected EditText ev_phone;
    @BindView(R.id.iv_car_photo)
    protected ImageView iv_car_photo;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    private ImagePicker imagePicker;
    /**
     * Empty until a picture is picked; the submit check treats a zero-length path as no photo
     * taken.
     */
    private String path="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver);
        ButterKnife.bind(this);
        intintview();
        getImagePicker();
    }

    public void intintview(){
        tv_title_text.setText("添加记录");
    }

    @OnClick({R.id.iv_car_photo,R.id.btn_next,R.id.lv_back})
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.lv_back:MyApplacation.getIntence().finishCerActivity(this);break;
            case R.id.btn_next:
                // Checks run plate, phone, record, photo, and only the first missing item is
                // reported, so a blank form shows just the plate-number toast. Length is tested on
                // the raw text, so whitespace alone passes.
                if(ev_car_num.getText().toString().length()>0){
                    if(ev_phone.getText().toString().length()>0){
                        if(ev_car_jilu.getText().toString().length()>0){
                            if(path.length()>0){
                                add();
                            }else{
                                ToastShowUtils.show(getApplicationContext(),"请拍照");
                            }
                        }else{
                            ToastShowUtils.show(getApplicationContext(),"请填写修理记录");
                        }
                    }else {
                        ToastShowUtils.show(getApplicationContext(),"请填写手机号");
                    }
                }else{
                    ToastShowUtils.show(getApplicationContext(),"请填写车牌号");
                }

                break;
            case R.id.iv_car_photo:
                PermissionUtils.requestPermission(this, 4, mPermissionGrant);
                break;

        }
    }
    //添加卡车师傅
    private void add(){
        // With no connection the method returns without a toast or dialog, so the button appears
        // to do nothing.
        if(NetworkConnecteUtils.isNetworkConnected(this)){
            DialogUtils.getInstance().showDialog(AddDriverActivity.this,"提交中...");
            HttpManager.httpManagerPost(this,URL.AP_REPAIR_ADD, HttpRequestBody.getInstance().addDriver(ev_car_num.getText().toString(),ev_phone.getText().toString(),ev_car_jilu.getText().toString(),path),new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Any non-empty response counts as success; an empty one leaves the screen
                    // open and shows nothing here.
                    if(json.toString().length()>0){
                        ToastShowUtils.show(AddDriverActivity.this,msg);
                        // Result code 50 lets the screen that started this one tell that a record
                        // was added. It is set before finishing so that it is delivered.
                        setResult(50);
                        MyApplacation.getIntence().finishCerActivity(AddDriverActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Created during field initialization, before onCreate runs, so it already exists when the
     * photo tap and the permission result reach it. Only request code 4 has an action.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    Intent intent = new Intent(AddDriverActivity.this, ImageGridActivity.class);
                        // onActivityResult checks for code 100, so the two values must stay equal.
                        startActivityForResult(intent, 100);

                    break;
            }
        }
    };
    //初始化图片选择组件
    private void getImagePicker(){
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // One image in single mode means the result list holds at most one item, which is why only
        // index 0 is read later.
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);                      //设置单选
        imagePicker.setShowCamera(true);   //显示拍照按钮
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // The picker reports its own RESULT_CODE_ITEMS, not RESULT_OK. A cancelled pick keeps
            // the previous path and preview.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    path=images.get(0).path;
                    // Universal Image Loader needs a file URI scheme for local paths, hence the
                    // prefix on the raw path.
                    ImageLoader.getInstance().displayImage("file:///"+images.get(0).path,iv_car_photo);
                }
            }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer, together with mPermissionGrant, back to PermissionUtils so
        // the grant callback can run for the matching request code.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
