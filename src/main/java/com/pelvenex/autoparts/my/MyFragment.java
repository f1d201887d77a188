/*
 * Builds the personal page from the user info bean held by the application: star icons for the
 * star level, the avatar, a label for the audit status and the shop name, with some rows hidden
 * depending on whether the shop type is S_GARAGE. onClick dispatches taps, mostly to other
 * activities, and some of them require the S_PASS audit status. Changing the avatar runs through
 * several steps in order: a tap on the photo asks for permission code 4, mPermissionGrant opens
 * the image picker under request 100, onActivityResult passes the chosen path to httpphoto, and
 * the returned picture URL is shown and saved. Requests 101 and 111 refresh the status label and
 * the shop name when those screens return.
 */
package com.pelvenex.autoparts.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.my.bean.ShopAboutDataBean;
import com.pelvenex.autoparts.my.shop_certification.ShopCertificationOneActivity;
import com.pelvenex.autoparts.my.shopinfo.ShopInfoActivity;
import com.pelvenex.autoparts.my.shopinfo.ShopInfoXiuActivity;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.supply.adapter.ImageAdapter;
import com.pelvenex.autoparts.utils.BuySupplyUtils;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.SavaUserInfoUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 【我的】模块的Fragment
* 功能描述：实现我的模块的具体界面功能  实现具体跳转功能
*/
public class MyFragment extends Fragment {
    /**
     * Host activity, cast in onCreateView and used as the context for dialogs, intents and network
     * calls; the cast fails if the fragment is placed in any other activity.
     */
    private MainActivity actvity;
    @BindView(R.id.tv_liulan)
    protected TextView tv_liulan;
    @BindView(R.id.tv_dianzan)
    protected TextView tv_dianzan;
    @BindView(R.id.tv_comment)
    protected TextView tv_comment;
    @BindView(R.id.tv_comment_num)
    protected TextView tv_comment_num;
    @BindView(R.id.tv_yuer)
    protected TextView tv_yuer;
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.iv_photo_shop)
    protected ImageView iv_photo_shop;
    @BindView(R.id.tv_busiss_name_t)
    protected TextView tv_busiss_name_t;
    @BindView(R.id.tv_immediate_authentication)
    protected TextView tv_immediate_authentication;
    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;
    @BindView(R.id.ll_group)
    protected LinearLayout ll_group;
    @BindView(R.id.lv_back)
    protected LinearLayout lv_back;
    @BindView(R.id.lv_ji_lu)
    protected LinearLayout lv_ji_lu;
    @BindView(R.id.llv_driver)
    protected LinearLayout llv_driver;
    @BindView(R.id.iv_diver)
    protected TextView iv_diver;
    @BindView(R.id.lv_cellection)
    protected LinearLayout lv_cellection;
    /**
     * User info read from the application in inintview and read again after the certification and
     * shop info screens return.
     */
    private UserInfoBean bean;
    /**
     * Set by inintview: false for S_GARAGE shops and true for every other shop type. onClick uses
     * it to choose between two shop info screens and between two release screens.
     */
    private Boolean isShop;
    private ImageAdapter adapter;
    /**
     * Shared picker instance, configured in getImagePicker for single cropped images.
     */
    private ImagePicker imagePicker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my, null);
        //注册ButterKnife
        ButterKnife.bind(this, view);
        actvity = (MainActivity) getActivity();
        inintview();
        // Requests several permissions at once when the view is created; the results come back
        // through onRequestPermissionsResult.
        PermissionUtils.requestMultiPermissions(actvity, mPermissionGrant);
        return view;
    }

    /*
    * 功能描述：初始化界面控件
    */
    public void inintview() {
        // The bean and its status, type, star level, avatar and name strings must be non-null
        // here, since each is read with length or equals.
        bean = MyApplacation.getIntence().getUserInfoBean();
        tv_title_text.setText("我的");
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.icon_settings);
        lv_back.setVisibility(View.INVISIBLE);
        getImagePicker();
        // Clears old star icons so that running this method again does not stack a second row.
        ll_group.removeAllViews();
        if (bean.getStarlevel().length() > 0) {
            // The star level string is parsed as a count, so "3" adds three icons and an empty
            // string adds none; text that is not a whole number throws NumberFormatException.
            for (int i = 0; i < Integer.parseInt(bean.getStarlevel()); i++) {
                ImageView imageView = new ImageView(actvity);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(actvity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.y21), actvity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.y21)));
                imageView.setImageResource(R.mipmap.icon_xingji);
                ll_group.addView(imageView);
            }
        }
        if(bean.getHeadportrait().length() > 0){
            ImageLoader.getInstance().displayImage(bean.getHeadportrait(),iv_photo_shop);
        }
        // Maps the four audit codes to labels; any other code leaves the text the layout had.
        if (bean.getAuditstatus().equals("S_UNVERIFIED")) {
            tv_immediate_authentication.setText("立即认证");
        } else if (bean.getAuditstatus().equals("S_WAIT")) {
            tv_immediate_authentication.setText("认证中");
        } else if (bean.getAuditstatus().equals("S_PASS")) {
            tv_immediate_authentication.setText("已认证");
        } else if (bean.getAuditstatus().equals("S_NOTPASS")) {
            tv_immediate_authentication.setText("认证未通过");
        }
        // Garage shops get a placeholder when the name is empty and lose the lv_ji_lu row. Other
        // shops keep the layout's text when the name is empty and have the collection entry,
        // driver row and divider made invisible, which keeps their space in the layout.
        if (bean.getShoptype().equals("S_GARAGE")) {
            if (bean.getShopname().length() == 0) {
                tv_busiss_name_t.setText("请添加修理厂名称");
            } else {
                tv_busiss_name_t.setText(bean.getShopname());
            }
            isShop = false;
            lv_ji_lu.setVisibility(View.GONE);
        } else {
            if (bean.getShopname().length() > 0) {
                tv_busiss_name_t.setText(MyApplacation.getIntence().getUserInfoBean().getShopname());
            }
            isShop = true;
            lv_cellection.setVisibility(View.INVISIBLE);
            llv_driver.setVisibility(View.INVISIBLE);
            iv_diver.setVisibility(View.INVISIBLE);
        }
    }

    /*
   * 功能描述：点击事件，跳转到对应界面
   */
    @OnClick({R.id.lv_comment, R.id.iv_photo_shop, R.id.lv_liulan, R.id.lv_dianzan, R.id.lv_my_money, R.id.lv_my_message, R.id.lv_call_h, R.id.lv_user_num, R.id.lv_complaints, R.id.lv_about_us, R.id.iv_title_right, R.id.tv_immediate_authentication, R.id.lv_cellection, R.id.lv_driver, R.id.lv_lin_shop_info})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo_shop:
                // The avatar can change only under S_PASS; permission request 4 leads to
                // mPermissionGrant, which opens the picker.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")) {
                    PermissionUtils.requestPermission(actvity, 4, mPermissionGrant);
                } else {
                    ToastShowUtils.show(getContext(), "认证通过后可以上传头像");
                }
                break;
            case R.id.tv_immediate_authentication:
                // Opens certification only for S_UNVERIFIED, S_NOTPASS or an empty status, so taps
                // under S_WAIT or S_PASS do nothing; request 101 makes onActivityResult refresh
                // the label.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_UNVERIFIED") || MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_NOTPASS") || MyApplacation.getIntence().getUserInfoBean().getAuditstatus().length() == 0) {
                    Intent intent = new Intent(actvity, ShopCertificationOneActivity.class);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.lv_lin_shop_info:
                // Shops and garages edit their info on different screens; both use request 111 so
                // that the shown name is refreshed on return.
                if (isShop) {
                    Intent shopinfo = new Intent(actvity, ShopInfoActivity.class);
                    startActivityForResult(shopinfo, 111);
                } else {
                    Intent shopinfo = new Intent(actvity, ShopInfoXiuActivity.class);
                    startActivityForResult(shopinfo, 111);
                }
                break;
            case R.id.iv_title_right:
                startActivity(new Intent(actvity, SettingsActivity.class));
                break;
            case R.id.lv_liulan:
                startActivity(new Intent(actvity, MyBrowsingHistoryActivity.class));
                break;
            case R.id.lv_dianzan:
                startActivity(new Intent(actvity, PointRecordActivity.class));
                break;
            case R.id.lv_comment:
                // Hides the comment badge and resets the shared counter in BuySupplyUtils before
                // opening the comments.
                tv_comment_num.setVisibility(View.GONE);
                BuySupplyUtils.commentNum = 0;
                startActivity(new Intent(actvity, CommentActivity.class));
                break;
            case R.id.lv_my_money:
                startActivity(new Intent(actvity, MyWalletActivity.class));
                break;
            case R.id.lv_my_message:
                if (isShop) {
                    startActivity(new Intent(actvity, MyReleaseActivity.class));
                } else {
                    startActivity(new Intent(actvity, MyReleaseXActivity.class));
                }

                break;
            case R.id.lv_call_h:
                startActivity(new Intent(actvity, MyCallHistoryActivity.class));
                break;
            case R.id.lv_user_num:
                startActivity(new Intent(actvity, UserQuantityActivity.class));
                break;
            case R.id.lv_complaints:
                startActivity(new Intent(actvity, ComplaintActivity.class));
                break;
            case R.id.lv_about_us:
                startActivity(new Intent(actvity, AboutUsActivity.class));
                break;
            case R.id.lv_cellection:
                startActivity(new Intent(actvity, MyCelectionActivity.class));
                break;
            case R.id.lv_driver:
                // Driver repair records need the S_PASS status, as the avatar does.
                if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")) {
                    startActivity(new Intent(actvity, DriverActivity.class));
                } else {
                    ToastShowUtils.show(getContext(), "认证通过后可以添加司机修理记录");
                }

                break;

        }
    }

    /**
     * Give other classes read and write access to the comment badge view.
     */
    public TextView getTv_comment_num() {
        return tv_comment_num;
    }

    public void setTv_comment_num(TextView tv_comment_num) {
        this.tv_comment_num = tv_comment_num;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with data under request 100 uploads anything. It uses the first
        // chosen item, which is the only one because the picker is limited to one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    String filepath = images.get(0).path;
                    httpphoto(filepath);
                }
            }
        }
        // Runs for request 101 whatever the result code, so even backing out of certification
        // reads the bean again and reapplies the status labels used in inintview.
        if (requestCode == 101) {
            bean = MyApplacation.getIntence().getUserInfoBean();
            if (bean.getAuditstatus().equals("S_UNVERIFIED")) {
                tv_immediate_authentication.setText("立即认证");
            } else if (bean.getAuditstatus().equals("S_WAIT")) {
                tv_immediate_authentication.setText("认证中");
            } else if (bean.getAuditstatus().equals("S_PASS")) {
                tv_immediate_authentication.setText("已认证");
            } else if (bean.getAuditstatus().equals("S_NOTPASS")) {
                tv_immediate_authentication.setText("认证未通过");
            }
        }
        // Updates the name only when the shown text differs from the stored shop name; for
        // example, shown "A" with stored "B" becomes "B", while equal text is left alone.
        if (requestCode == 111) {
            if (!tv_busiss_name_t.getText().toString().equals(MyApplacation.getIntence().getUserInfoBean().getShopname())) {
                bean = MyApplacation.getIntence().getUserInfoBean();
                tv_busiss_name_t.setText(bean.getShopname());
            }
        }

    }

    /**
     * 上传图像
     * @param path
     */
    private void httpphoto(final String path) {
        // When offline, the upload is skipped without a message.
        if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
            DialogUtils.getInstance().showDialog(actvity, "头像上传中...");
            HttpManager.httpManagerPostFragment(actvity, URL.AP_SHOP_UPLOAD_PHOTP_AS_AVTAR, HttpRequestBody.getInstance().uploadshopPhoto(path), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // The reply must be a JSON object with a headPicture string; if that key is
                    // missing, getString throws and the exception is only printed.
                    if (json.toString().length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            String url=jsonObject.getString("headPicture");
                            // A non-empty URL is shown at once, written into the in-memory user
                            // bean and saved through SavaUserInfoUtils, so later reads of the bean
                            // see the new avatar.
                            if(url != null && url.length() >0){
                                ImageLoader.getInstance().displayImage(url, iv_photo_shop);
                                MyApplacation.getIntence().getUserInfoBean().setHeadportrait(url);
                                SavaUserInfoUtils.savauserInfo(actvity,MyApplacation.getIntence().getUserInfoBean());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets up single, non-multi selection with a camera button and a rectangular crop box whose
     * width and height both come from the x600 dimension, which gives a square crop.
     */
    private void getImagePicker(){
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setFocusWidth(getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x600));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x600));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setShowCamera(true);  //显示拍照按钮
    }


    /**
     * 获取关于 里面的值
     */
    public void getAboutData(){
        // Fills tv_liulan, tv_comment and tv_dianzan from the browse, comment and admire values of
        // ShopAboutDataBean. When offline or when the reply is empty, nothing changes, and a null
        // parse result is skipped.
        if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
            HttpManager.httpManagerPostFragment(actvity, URL.AP_SHOP_CHECK_MY_NUMBER, HttpRequestBody.getInstance().queryCheckMyNumber(MyApplacation.getIntence().getUserInfoBean().getShopid()), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if(json.toString().length() > 0){
                        Gson gson = new Gson();
                        ShopAboutDataBean bean = gson.fromJson(json.toString(),ShopAboutDataBean.class);
                        if(bean != null){
                            tv_liulan.setText(bean.getBrowsetimes());
                            tv_comment.setText(bean.getComments());
                            tv_dianzan.setText(bean.getAdmirenums());
                        }
                    }

                }
            });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system result and mPermissionGrant to PermissionUtils.
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionUtils.requestPermissionsResult(actvity, requestCode, permissions,
                grantResults, mPermissionGrant);
    }


    /**
     *获取权限成功的回调
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Receives the granted request code; only code 4, from the avatar tap, does anything.
            // It opens the image grid under request 100 so that onActivityResult can upload the
            // pick.
            switch (requestCode) {

                case 4:
                    Intent intent1 = new Intent(actvity, ImageGridActivity.class);
                    startActivityForResult(intent1, 100);
                    break;
            }
        }
    };
}
