/*
 * Shows one shop's detail page: the shop id comes from the launching intent, the shop homepage
 * response fills the text views, star icons and product image grid, and then the first page of
 * comments loads. From here the user can like, collect, report, call the shop's landline or mobile
 * phone after a permission request, and post comments or replies. Each network action runs in a
 * callback that flips the matching flag on the shared `bean` and swaps an icon. `bean` stays null
 * until the homepage response is parsed, so the like, collect, report and dial paths all check it
 * first.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.dialog.DialogCallPhone;
import com.pelvenex.autoparts.homepage.adapter.CommentAdapter;
import com.pelvenex.autoparts.homepage.adapter.ShopDailAdapter;
import com.pelvenex.autoparts.homepage.bean.CommentBean;
import com.pelvenex.autoparts.homepage.bean.ShopDailBean;
import com.pelvenex.autoparts.homepage.lookpicture.ImagePagerActivity;
import com.pelvenex.autoparts.my.bean.GoodsBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.TimeUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.MyGridView;
import com.pelvenex.autoparts.weight.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺详情
 */

public class ShopDailActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.gv_gridview)
    protected MyGridView gv_gridview;
    @BindView(R.id.iv_compay)
    protected ImageView iv_compay;
    @BindView(R.id.tv_busiss_name)
    protected TextView tv_busiss_name;
    @BindView(R.id.tv_cashpledge)
    protected TextView tv_cashPledge;
    @BindView(R.id.iv_title_right)
    protected ImageView iv_title_right;
    @BindView(R.id.ll_group)
    protected LinearLayout ll_group;
    @BindView(R.id.tv_brower_num)
    protected TextView tv_brower_num;
    @BindView(R.id.iv_dian)
    protected ImageView iv_dian;
    @BindView(R.id.tv_call)
    protected TextView tv_call;
    @BindView(R.id.tv_call_num)
    protected TextView tv_call_num;
    @BindView(R.id.tv_phone)
    protected TextView tv_phone;
    @BindView(R.id.tv_phone_num)
    protected TextView tv_phone_num;
    @BindView(R.id.tv_adress)
    protected TextView tv_adress;
    @BindView(R.id.tv_zhu_ying)
    protected TextView tv_zhu_ying;
    @BindView(R.id.tv_exercise)
    protected TextView tv_exercise;
    @BindView(R.id.lv_listview)
    protected MyListView lv_listview;
    @BindView(R.id.lv_get_red_envelope)
    protected LinearLayout lv_get_red_envelope;
    @BindView(R.id.lv_back)
    protected LinearLayout lv_back;
    @BindView(R.id.ev_comment)
    protected EditText ev_comment;
    @BindView(R.id.lv_pinglun)
    protected LinearLayout lv_pinglun;

    /**
     * Set to true by a long press on a comment and cleared only in the callback of a posted
     * comment; while true, the hint text is put in front of the posted content.
     */
    private boolean ishuifu;//判断是否是回复评论

    /**
     * Replaced in onCreate by the intent extra, which is null if the caller did not supply that
     * extra; it is sent as the target shop in every request here.
     */
    private String shopid = "";//商铺id

    private ShopDailAdapter adapter;
    private CommentAdapter comAdapter;

    /**
     * False only when the logged-in user's shop type is exactly "S_GARAGE"; only those users get
     * the like and collect icons restored from the server and can open the dial dialog.
     */
    private boolean isShop;//是否是商户

    /**
     * Replaced entirely by the response's product list in setdata; the grid click listener reads
     * it at click time, so positions match the loaded products.
     */
    private List<GoodsBean> imgUrl = new ArrayList<>();//商品图片列表

    /**
     * Tells the permission callback which number to dial: true means the landline in tv_call,
     * false means the mobile number in tv_phone.
     */
    private boolean IsCall;//判断是哪个电话

    /**
     * Holds the next page number to request; it only moves forward when a page comes back with
     * items.
     */
    private int pageIndextt;//评论页数

    /**
     * The shop map from the homepage response; the click handlers and callbacks read and update
     * its collect and like flags.
     */
    private ShopDailBean bean;

    /**
     * The same list instance is handed to comAdapter each time; fetched pages are appended at the
     * end and newly posted comments are inserted at index 0.
     */
    private ArrayList<CommentBean> comlist = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_dail);
        ButterKnife.bind(this);
        // The extra key is this class's fully qualified name, so the caller must put the shop id
        // under that key.
        shopid = getIntent().getStringExtra(ShopDailActivity.class.getName());
        inintview();
    }

    private void inintview() {
        tv_title_text.setText("商铺详情");

        // getShoptype() must be non-null here or equals throws; a garage user sees the unset
        // collect icon, and any other user loses the red-envelope row.
        if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")) {
            isShop = false;

            iv_title_right.setImageResource(R.mipmap.icon_celaction);
        } else {
            lv_get_red_envelope.setVisibility(View.GONE);
            isShop = true;
        }
        adapter = new ShopDailAdapter(this, R.layout.item_gridview_goods_image);
        comAdapter = new CommentAdapter(this, R.layout.item_list_comment);
        // Starts with an empty comment list before any page is fetched, so page 1 is the first
        // content.
        comlist = new ArrayList<>();

        gv_gridview.setAdapter(adapter);
        lv_listview.setAdapter(comAdapter);

        getdata();


        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is rebuilt on every tap from the current products; tapping the
                // third tile opens the viewer at index 2 of this list.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imgUrl.size(); i++) {
                    list.add(imgUrl.get(i).getImageurl());
                }
                imageBrower(position, list);
            }
        });

        lv_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The hint becomes "@" plus the commenter's name, and fabu later reuses it as the
                // reply prefix; returning false leaves the long press unconsumed.
                ev_comment.setHint("@" + comlist.get(position).getShopName());
                ishuifu = true;
                return false;
            }
        });

    }

    /**
     * Runs only while a network is connected: it shows a loading dialog and posts the target shop
     * id together with the current user's shop id.
     */
    public void getdata() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "数据加载中...");
            HttpManager.httpManagerPostNO(this, URL.AP_SHOP_ENQUIRY_SHOPHOMEPAGE, HttpRequestBody.getInstance().shopdail(shopid, MyApplacation.getIntence().getUserInfoBean().getShopid()), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    // Responses of three characters or fewer are ignored, so a body such as "{}"
                    // never reaches setdata; comments are requested only after shop data has been
                    // handled.
                    if (json.toString().length() > 3) {
                        Log.e("bean--json.toString()--", json.toString());
                        setdata(json.toString());
                        getComment(1);
                    }
                }
            });
        }

    }


    /**
     * Requests one page of comments for this shop, sending pageIndex as a string, and appends the
     * parsed array to comlist.
     */
    private void getComment(final int pageIndex) {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            HttpManager.httpManagerPost(this, URL.AP_COMMENT_QUERYTHECOMMENTS, HttpRequestBody.getInstance().queryTheComments(shopid, pageIndex + ""), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if (json.toString().length() > 0) {
                        List<CommentBean> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // The body is parsed as a JSON array of CommentBean; for example,
                        // getComment(1) returning 10 items grows comlist by 10 and sets
                        // pageIndextt to 2, while an empty array changes nothing.
                        list = gson.fromJson(json.toString(), new TypeToken<ArrayList<CommentBean>>() {
                        }.getType());
                        if (list.size() > 0) {
                            comlist.addAll(list);
                            pageIndextt = pageIndex + 1;
                            comAdapter.setData(comlist);
                        }
                    }
                }
            });
        }

    }


    /**
     * 主体得到数据
     *
     * @param json
     */
    private void setdata(String json) {
        // Parses the whole response as ShopDailBean: its product list feeds the grid and its shop
        // map becomes the `bean` that all later actions depend on.
        Gson gson = new Gson();
        ShopDailBean sbean = gson.fromJson(json, ShopDailBean.class);
        if (sbean != null) {
            Log.e("bean----", sbean.toString());
            imgUrl = sbean.getProductList();
            bean = sbean.getShopMaps();
            tv_busiss_name.setText(bean.getShopName());
            tv_cashPledge.setText(bean.getCashPledge());
            tv_brower_num.setText(bean.getBrowerNumber());
            tv_call.setText(bean.getLandlineNumber());
            tv_phone.setText(bean.getMobilePhoneNumber());

            // Call counts come straight from the server; a count of 5 is shown as "已经拨打5次".
            tv_call_num.setText("已经拨打" + bean.getNumberOfLandlineCalls() + "次");
            tv_phone_num.setText("已经拨打" + bean.getNumberOfPhoneCalls() + "次");
            tv_adress.setText(bean.getDetailedAddress());
            tv_zhu_ying.setText(bean.getShopRange());
            tv_exercise.setText(bean.getPerferential());

            ImageLoader.getInstance().displayImage(bean.getStoreImage(), iv_compay, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
            //判断有几个星
            for (int i = 0; i < Integer.parseInt(bean.getStarLevel()); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x27), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x27)));
                imageView.setImageResource(R.mipmap.icon_xingji);
                ll_group.addView(imageView);
            }
            // Only for garage users are the filled collect and like icons applied from the server
            // flags; for other users the layout's default icons stay.
            if (!isShop) {
                if (bean.isWhetherCollect()) {
                    iv_title_right.setImageResource(R.mipmap.icon_celaction_s);
                }

                if (bean.isWhetherAdmire()) {
                    iv_dian.setImageResource(R.mipmap.icon_praise_d_s);
                }

            }
            // The grid adapter receives the same list that imgUrl now holds, so the tile indexes
            // and the viewer indexes agree.
            adapter.setData(imgUrl);
        }
    }

    /**
     * 查看图片
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        // Passes the URL list and the start index under the "image_urls" and "image_index" keys.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * ButterKnife routes clicks on these eight view ids here; the like and collect cases pick add
     * or remove from the current flag on `bean` and do nothing until `bean` has loaded.
     */
    @OnClick({R.id.lv_back, R.id.lv_call, R.id.lv_phone, R.id.lv_adress, R.id.iv_report, R.id.tv_fabu, R.id.iv_dian, R.id.iv_title_right})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dian://点赞

                if (bean != null) {
                    if (bean.isWhetherAdmire()) {
                        cancelDianzan();
                    } else
                        dianzan();
                }

                break;
            case R.id.iv_report://投诉
                if (bean != null) {
                    Intent report = new Intent(this, AddComplaintActivity.class);
                    report.putExtra(AddComplaintActivity.class.getName(), bean.getShopId());
                    startActivity(report);
                }

                break;
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
            case R.id.iv_title_right://收藏

                if (bean != null) {
                    if (bean.isWhetherCollect()) {
                        cancelCellecction();
                    } else
                        addCellection();

                }

                break;
            case R.id.lv_call://打电话
                // IsCall has to be set before the request because the grant callback reads it;
                // request code 3 matches the only case handled in mPermissionGrant.
                IsCall = true;
                PermissionUtils.requestPermission(ShopDailActivity.this, 3, mPermissionGrant);

                break;
            case R.id.lv_phone://打电话
                IsCall = false;
                PermissionUtils.requestPermission(ShopDailActivity.this, 3, mPermissionGrant);

                break;

            case R.id.tv_fabu://评论
                // Accepts 1 to 150 characters as counted by String.length, which counts UTF-16
                // units; empty text or a 151-character text only shows the toast.
                if (ev_comment.getText().toString().length() > 0 && ev_comment.getText().toString().length() <= 150) {
                    if (ishuifu) {
                        Log.e("hite", ev_comment.getHint().toString());
                        // A reply is sent as the hint, two spaces, then the text, for example
                        // "@Name  hello".
                        fabu(ev_comment.getHint().toString() + "  " + ev_comment.getText().toString());
                    } else {
                        fabu(ev_comment.getText().toString());
                    }
                } else {
                    ToastShowUtils.show(this, "评论内容不能为空并且不能超过150个字符");
                }
                break;
        }
    }

    /**
     * Uses the same request body as addCellection and differs only in the endpoint; the callback
     * resets the icon and the flag without checking the response body.
     */
    private void cancelCellecction() {

        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "收藏中...");
            HttpManager.httpManagerPost(this, URL.AP_COLLENCTION_DELETE_COLLECTION, HttpRequestBody.getInstance().addCellection(MyApplacation.getIntence().getUserInfoBean().getShopid(), shopid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    ToastShowUtils.show(ShopDailActivity.this, msg);
                    iv_title_right.setImageResource(R.mipmap.icon_celaction);
                    bean.setWhetherCollect(false);
                }
            });
        }


    }

    /**
     * Unlike the collect callbacks, this one updates the icon and the flag only when the response
     * body is non-empty.
     */
    private void cancelDianzan() {
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "点赞中...");
            HttpManager.httpManagerPost(this, URL.AP_ADMIRE_DELETE_APPRECIATION, HttpRequestBody.getInstance().addTheAppreciation(MyApplacation.getIntence().getUserInfoBean().getShopid(), shopid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if (json.toString().length() > 0) {
                        ToastShowUtils.show(ShopDailActivity.this, msg);
                        iv_dian.setImageResource(R.mipmap.icon_praise_d_n);
                        bean.setWhetherAdmire(false);
                    }
                }
            });
        }

    }

    /**
     * 添加收藏
     */
    private void addCellection() {
        // Sends the current user's shop id and the target shop id; on callback it shows the server
        // message, fills the collect icon and marks `bean` as collected.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "收藏中...");
            HttpManager.httpManagerPost(this, URL.AP_COLLENCTION_ADDCOLLECTION, HttpRequestBody.getInstance().addCellection(MyApplacation.getIntence().getUserInfoBean().getShopid(), shopid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    ToastShowUtils.show(ShopDailActivity.this, msg);
                    iv_title_right.setImageResource(R.mipmap.icon_celaction_s);
                    bean.setWhetherCollect(true);
                }
            });
        }

    }


    /**
     * 发布评论
     */
    private void fabu(final String comment) {
        // Posts the comment text with the current user's shop id and the target shop id; the
        // callback builds the new row locally rather than reloading the comment pages.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "评论中...");
            HttpManager.httpManagerPost(this, URL.AP_COMMENT_ADDCOMMENT, HttpRequestBody.getInstance().addComments(comment, MyApplacation.getIntence().getUserInfoBean().getShopid(), shopid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    ToastShowUtils.show(ShopDailActivity.this, msg);
                    ishuifu = false;
                    // This local `bean` shadows the field, so the shop's bean is untouched; the
                    // row takes its name, head image and time from the current user and the clock.
                    CommentBean bean = new CommentBean();
                    bean.setCommentContent(comment);
                    ev_comment.setText("");
                    bean.setShopName(MyApplacation.getIntence().getUserInfoBean().getShopname());
                    bean.setStoreImagel(MyApplacation.getIntence().getUserInfoBean().getHeadportrait());
                    bean.setCommentOnTime(TimeUtils.getTimeM());
                    // Putting the row at index 0 makes the new comment appear first without
                    // changing any fetched page.
                    comlist.add(0, bean);
                    comAdapter.setData(comlist);
                }
            });
        }
    }

    /**
     * 点赞
     */
    private void dianzan() {
        // Shares its request body with cancelDianzan and differs only in the endpoint; the icon
        // and the flag change only when the response body is non-empty.
        if (NetworkConnecteUtils.isNetworkConnected(this)) {
            DialogUtils.getInstance().showDialog(this, "点赞中...");
            HttpManager.httpManagerPost(this, URL.AP_ADMIRE_ADD_APPRECIATION, HttpRequestBody.getInstance().addTheAppreciation(MyApplacation.getIntence().getUserInfoBean().getShopid(), shopid), new BaseListener.OnResponseListener() {
                @Override
                public <T> void onResult(T json, String msg) {
                    if (json.toString().length() > 0) {
                        ToastShowUtils.show(ShopDailActivity.this, msg);
                        iv_dian.setImageResource(R.mipmap.icon_praise_d_s);
                        bean.setWhetherAdmire(true);
                    }
                }
            });
        }
    }

    /**
     * 获取动态权限
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 3:
                    if (!isShop && bean != null) {
                        if (IsCall) {
                            // The type string tells the dial dialog which line is called: the
                            // landline here, the mobile phone in the branch below.
                            DialogCallPhone.showDialog(ShopDailActivity.this, tv_call.getText().toString(), "DIAL_TYPE_LANGLINE_MACHINE", bean.getShopId());
                        } else {
                            DialogCallPhone.showDialog(ShopDailActivity.this, tv_phone.getText().toString(), "DIAL_TYPE_MOBILE_PHONE", bean.getShopId());
                        }

                    }

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public int checkSelfPermission(String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return super.checkSelfPermission(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionUtils with the same grant listener, so a grant made in
        // the system dialog still reaches the code 3 case.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
