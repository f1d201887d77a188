/*
 * Lets the user pick product images into a grid and upload them. intinview reads how many images
 * already exist from the intent and sets limit to the room left under MAX_GOODS. Tapping the grid
 * cell just past the last image asks for permission 4, and the grant callback sets up the shared
 * ImagePicker and opens ImageGridActivity with request 100. onActivityResult appends the chosen
 * items, trims the list to limit and refreshes the adapter. Submit compresses the list, posts the
 * result, and on a non-empty reply deletes Constant.file, sets result 21 and finishes.
 */
package com.pelvenex.autoparts.my.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.my.adapter.ImageAdapter;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.CompressUtils;
import com.pelvenex.autoparts.utils.Constant;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加产品图片
 */
public class AddGoodsActivity extends BaseActivity {
    /** 产品图片总数上限 */
    private static final int MAX_GOODS = 9;

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.gv_gridview)
    protected MyGridView gv_gridview;

    private ImageAdapter adapter;
    /**
     * The same list object is handed to the adapter in intinview and changed in place in
     * onActivityResult, so the grid and upload always see one list.
     */
    private ArrayList<ImageItem> list = new ArrayList<>();
    private ImagePicker imagePicker;
    /** 还可以添加的张数 */
    private int limit = MAX_GOODS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("添加产品");
        // The count is read under the key equal to this class's name and defaults to 0, giving
        // limit 9; a count of 3 gives limit 6, and a count above 9 makes limit negative.
        int count = getIntent().getIntExtra(AddGoodsActivity.class.getName(), 0);
        limit = MAX_GOODS - count;
        list = new ArrayList<>();
        adapter = new ImageAdapter(this, list);
        gv_gridview.setAdapter(adapter);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the cell at index list.size(), one past the last image, opens the picker;
                // taps on image cells do nothing here.
                if (position == list.size()) {
                    // With limit 6 and six images already listed, the toast appears and no
                    // permission request is made; the message names MAX_GOODS, not the remaining
                    // room.
                    if (list.size() >= limit) {
                        ToastShowUtils.show(getApplicationContext(), "最多添加" + MAX_GOODS + "张产品图片");
                        return;
                    }
                    // Request code 4 must match the case in mPermissionGrant, because the picker
                    // is opened only from that callback.
                    PermissionUtils.requestPermission(AddGoodsActivity.this, 4, mPermissionGrant);
                }
            }
        });
    }

    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // The picker may select only what is left: limit 6 with 2 images gives 4. Math.max keeps
        // it at least 1, so a zero or negative room still allows one pick, which onActivityResult
        // then trims away.
        imagePicker.setSelectLimit(Math.max(1, limit - list.size()));  //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other result code return here and leave the list untouched.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        // 100 is the request code used when ImageGridActivity is started in mPermissionGrant.
        if (requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                list.addAll(images);
            }
            // Removes from the end until size is at most limit: limit 6 with 4 existing and 4
            // picked gives 8 items, so indices 7 and 6 are removed. A negative limit counts as 0
            // and empties the list.
            for (int i = list.size() - 1; i >= Math.max(limit, 0); i--) {
                list.remove(i);
            }
            adapter.setData(list);
        }
    }

    @OnClick({R.id.lv_back, R.id.btn_comint})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.btn_comint:
                // With no images the submit only shows a toast and sends nothing.
                if (list.size() > 0) {
                    comint();
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请添加产品图片");
                }
                break;
        }
    }

    private void comint() {
        // When there is no network this method does nothing further, with no dialog or message of
        // its own.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "上传中...");
            //压缩图片
            CompressUtils.compressToFile(list, new CompressUtils.OnCompressListener() {
                @Override
                public void onCompressFinish(List<ImageItem> imagePaths) {
                    HttpManager.httpManagerPost(AddGoodsActivity.this, URL.AP_SPRODUCT_APPPRODUCT,
                            HttpRequestBody.getInstance().addGoods(imagePaths),
                            new BaseListener.OnResponseListener() {
                                @Override
                                public <T> void onResult(T json, String msg) {
                                    // Success is judged only by the reply's string form being
                                    // non-empty.
                                    if (json.toString().length() > 0) {
                                        CompressUtils.deleteFile(Constant.file);
                                        ToastShowUtils.show(getApplicationContext(), msg);
                                        // Result code 21 is how the caller learns the upload went
                                        // through before this activity closes.
                                        setResult(21);
                                        MyApplacation.getIntence().finishActivity(AddGoodsActivity.this);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * 申请权限
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only code 4 is handled. getImagePicker runs before the picker opens so its selection
            // cap reflects the list as it is now.
            switch (requestCode) {
                case 4:
                    getImagePicker();
                    Intent intent = new Intent(AddGoodsActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer to PermissionUtils together with mPermissionGrant, so a grant
        // given in the system dialog can still reach the picker.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
