/*
 * Lets a user write a purchase request, then posts it to the server. The request holds content,
 * car model, part name, a part type picked in a bottom dialog, and up to nine photos. onCreate
 * binds the views, sets up the photo grid and the shared ImagePicker, and requests permissions.
 * Tapping the grid cell whose position equals list.size() asks for permission 4; once granted,
 * ImageGridActivity opens with request code 100, and onActivityResult adds the returned images to
 * list. Submitting checks the four fields in order, compresses list, and posts the compressed
 * paths with the type id; a non-empty reply deletes the compressed files, sets result 40 and
 * finishes.
 */
package com.pelvenex.autoparts.buy;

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
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.data.HYDataList;
import com.pelvenex.autoparts.dialog.HYSelectDialog;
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

/**
 * 生成求购信息
 */

public class AddBuyActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;

    @BindView(R.id.ev_concent)
    protected EditText ev_concent;

    @BindView(R.id.ev_car)
    protected EditText ev_car;

    @BindView(R.id.ev_name)
    protected EditText ev_name;

    @BindView(R.id.tv_type)
    protected TextView tv_type;


    @BindView(R.id.gv_gridview)
    protected MyGridView gv_gridview;
    /**
     * Rebuilt whenever onActivityResult changes list, so the grid always reads the list that
     * comint later compresses.
     */
    private ImageAdapter adapter;
    /**
     * Selected photos, never more than nine after onActivityResult trims them; the grid adapter
     * and the upload both read it.
     */
    private ArrayList<ImageItem> list = new ArrayList<>();

    private ImagePicker imagePicker;
    /**
     * Id that goes with the name chosen in the type dialog; it stays null until the dialog reports
     * a pick and is sent as is in the request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_buy);
        ButterKnife.bind(this);

        intinview();


        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);

    }

    /**
     * Gives the grid a fresh list, hooks its taps to the picker flow, and configures the picker
     * once for this screen.
     */
    private void intinview() {

        list = new ArrayList<>();
        tv_title_text.setText("发布求购消息");

        adapter = new ImageAdapter(this, list);
        gv_gridview.setAdapter(adapter);
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The limit check comes before the position check, so once nine photos are held
                // any tap, even on an existing photo, only shows the toast.
                if (list.size() >= 9) {
                    ToastShowUtils.show(getApplicationContext(), "最多添加9张照片");
                    return;
                }
                // Only the cell just past the last photo opens the picker; with 3 photos that is
                // position 3, and taps on positions 0 to 2 do nothing.
                if (position == list.size()) {

                    // Request code 4 is the only one mPermissionGrant acts on, and it launches the
                    // picker.
                    PermissionUtils.requestPermission(AddBuyActivity.this, 4, mPermissionGrant);
                }
            }
        });

        getImagePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent returns here, leaving list unchanged.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        if (requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // New picks are appended, so repeated picks add up rather than replace.
            list.addAll(images);

            // The picker limits only one pick to nine, so the total is trimmed from the end; 7
            // held plus 5 picked gives 12, and indices 11, 10 and 9 are removed.
            if (list.size() > 9) {
                for (int i = list.size() - 1; i >= 9; i--) {

                    list.remove(i);
                }
            }
            adapter = new ImageAdapter(AddBuyActivity.this, list);
            gv_gridview.setAdapter(adapter);
        }
    }

    /**
     * ImagePicker is a shared instance, so these settings apply to every later use of it until
     * they are set again.
     */
    private void getImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(true);                  //允许裁剪（单选才有效）
        imagePicker.setFocusWidth(1000);            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }

    /**
     * One handler for three views; the debouncing listeners in the binding class route each click
     * here.
     */
    @OnClick({R.id.tv_type, R.id.btn_comint, R.id.lv_back})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.btn_comint:

                // Fields are checked in the order content, car, name, type, and the first empty
                // one shows its toast. Text made only of spaces counts as filled.
                if (ev_concent.getText().toString().length() > 0) {
                    if (ev_car.getText().toString().length() > 0) {
                        if (ev_name.getText().toString().length() > 0) {
                            if (tv_type.getText().toString().length() > 0) {

                                comint();
                            } else {
                                ToastShowUtils.show(getApplicationContext(), "请选择配件类型");
                            }
                        } else {
                            ToastShowUtils.show(getApplicationContext(), "请填写配件名称");
                        }
                    } else {
                        ToastShowUtils.show(getApplicationContext(), "请填写车型");
                    }
                } else {
                    ToastShowUtils.show(getApplicationContext(), "请填写求购信息内容");

                }


                break;
            case R.id.tv_type:

                // The dialog lists HYDataList.getTypeList(); the listener is attached after show()
                // and still receives the later pick.
                HYSelectDialog dialog = new HYSelectDialog(this, 0, HYDataList.getTypeList());
                dialog.setDialogMode(HYSelectDialog.DIALOG_MODE_BOTTOM);
                dialog.show();

                dialog.setHYSelectPickListener(new HYSelectDialog.OnHYSelectPickListener() {
                    @Override
                    public void onClick(String typeName, String id) {
                        // The visible name goes to tv_type, which the submit check reads, and the
                        // id goes to type, which the request sends.
                        tv_type.setText(typeName);

                        type = id;
                    }
                });
                break;
        }

    }

    /**
     * Runs only while a network is connected; the progress dialog is shown before the compression
     * starts.
     */
    private void comint() {

        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "发布中...");
            //压缩图片
            CompressUtils.compressToFile(list, new CompressUtils.OnCompressListener() {
                @Override
                public void onCompressFinish(List<ImageItem> imagePaths) {
                    // The request is built inside the compression callback, so it reads the text
                    // fields as they are when compression ends, with the compressed paths rather
                    // than list.
                    HttpManager.httpManagerPost(AddBuyActivity.this, URL.AP_INFO_ADDTOBUY,
                            HttpRequestBody.getInstance().addbuy(type, ev_concent.getText().toString(), ev_name.getText().toString(), ev_car.getText().toString(), imagePaths),
                            new BaseListener.OnResponseListener() {
                                @Override
                                public <T> void onResult(T json, String msg) {

                                    // Success is judged only by a non-empty reply string; an empty
                                    // reply leaves the screen open with no toast.
                                    if (json.toString().length() > 0) {
                                        if (list.size() > 0) {
                                            // Compressed files are deleted only when photos were
                                            // attached.
                                            CompressUtils.deleteFile(Constant.file);
                                        }

                                        ToastShowUtils.show(getApplicationContext(), msg);
                                        // BuyFragment reloads page 1 when it gets result code 40.
                                        setResult(40);
                                        MyApplacation.getIntence().finishActivity(AddBuyActivity.this);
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
            // Only request code 4 is handled; any other granted code is ignored.
            switch (requestCode) {
                case 4:

                    Intent intent = new Intent(AddBuyActivity.this, ImageGridActivity.class);
                    // Request code 100 is the one onActivityResult accepts.
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result on lets PermissionUtils call mPermissionGrant once the user grants
        // access.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

}
