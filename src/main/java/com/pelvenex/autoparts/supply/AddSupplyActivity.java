/*
 * Collects a text body and up to nine images and posts them as a new supply entry. onCreate binds
 * the views, sets up the image grid and the shared ImagePicker, and asks for permissions. A grid
 * tap asks for permission 4; when that is granted, mPermissionGrant opens the picker with request
 * 100, and onActivityResult merges the picked images into list and rebinds the grid. The submit
 * button requires non-empty text, then comint compresses the images and posts the text with the
 * compressed paths. On a non-empty reply it deletes the compressed output, sets result 41 and
 * closes the screen.
 */
package com.pelvenex.autoparts.supply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.supply.adapter.ImageAdapter;
import com.pelvenex.autoparts.utils.CompressUtils;
import com.pelvenex.autoparts.utils.Constant;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AddSupplyActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.ev_concent)
    protected EditText ev_concent;
    @BindView(R.id.gv_gridview)
    protected MyGridView gv_gridview;

    /**
     * Picked images in grid order, shared by the adapter, the tap limit, the trim in
     * onActivityResult and the upload in comint; intinview replaces it with a fresh list before
     * anything reads it.
     */
    private ArrayList<ImageItem> list = new ArrayList<>();
    private ImageAdapter adapter;
    private ImageItem item = new ImageItem();
    private ImagePicker imagePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supply);
        // Binding has to happen before intinview, which writes to the bound views.
        ButterKnife.bind(this);
        intinview();
        // Permission results come back through onRequestPermissionsResult to this same
        // mPermissionGrant callback.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
    }

    private void intinview() {
        tv_title_text.setText("发布供应消息");
        list = new ArrayList<>();
        adapter = new ImageAdapter(AddSupplyActivity.this, list);
        gv_gridview.setAdapter(adapter);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nine images are the most; onActivityResult trims the list to 9.
                if (list.size()>=9){
                    ToastShowUtils.show(getApplicationContext(),"最多添加9张照片");
                }else {
                    if (position == list.size()) {
                        // Request code 4 is the only code mPermissionGrant answers, so the picker
                        // opens only once onPermissionGranted receives 4.
                        PermissionUtils.requestPermission(AddSupplyActivity.this, 4, mPermissionGrant);
                    }
                }
            }
        });
        getImagePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result RESULT_CODE_ITEMS with request 100 is the picker's return for the request started
        // in mPermissionGrant; other results are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            list.addAll(images);
            // keep at most 9 images
            if (list.size() > 9) {
                // Removes from the end down to index 9: with 6 images held and 5 picked, size 11
                // drops indices 10 and then 9, leaving 9.
                for (int i = list.size() - 1; i >= 9; i--) {
                    list.remove(i);
                }
            }
            // A new adapter is built over the same list so the grid redraws with the merged
            // images.
            adapter = new ImageAdapter(AddSupplyActivity.this, list);
            gv_gridview.setAdapter(adapter);
        }
    }

    /**
     * Settings go on the ImagePicker singleton, so they must be in place before mPermissionGrant
     * opens ImageGridActivity, which reads them.
     */
    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度
        imagePicker.setFocusHeight(1000);  //裁剪框的高度
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setShowCamera(true);
    }

    @OnClick({R.id.lv_back, R.id.btn_comint})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.btn_comint:
                // Only the text is required; an empty image list still submits.
                if (ev_concent.getText().toString().length() > 0) {
                    comint();
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请填写供应信息内容");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends nothing without a network connection. Otherwise it shows a progress dialog, compresses
     * every image in list, and posts the text with the compressed items handed to
     * onCompressFinish, not the originals.
     */
    private void comint() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "发布中...");
            CompressUtils.compressToFile(list, new CompressUtils.OnCompressListener() {
                @Override
                public void onCompressFinish(List<ImageItem> imagePaths) {
                    HttpManager.httpManagerPost(AddSupplyActivity.this, URL.AP_INFO_ADDTHESUPPLY, HttpRequestBody.getInstance().addSupply(ev_concent.getText().toString(), imagePaths), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // Only a non-empty reply counts as success. The compressed output at
                            // Constant.file is deleted only when images were attached, and result
                            // 41 is the code SupplyFragment checks to reload page 1.
                            if (json.toString().length() > 0) {
                                if (list.size() > 0) {
                                    CompressUtils.deleteFile(Constant.file);
                                }
                                ToastShowUtils.show(getApplicationContext(), msg);
                                setResult(41);
                                MyApplacation.getIntence().finishActivity(AddSupplyActivity.this);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Single permission callback shared by onCreate, the grid tap and onRequestPermissionsResult;
     * only code 4 does anything, starting the picker with request 100, which onActivityResult
     * matches.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    Intent intent = new Intent(AddSupplyActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw results to PermissionUtils along with mPermissionGrant, the callback that
        // opens the picker.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
