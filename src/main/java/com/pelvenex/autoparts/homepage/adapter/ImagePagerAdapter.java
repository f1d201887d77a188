package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.ShopDailActivity;
import com.pelvenex.autoparts.homepage.bean.AdvertBean;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.util.ArrayList;

/**
 * 首页广告轮播的适配器，点击广告打开该广告的商铺
 */
public class ImagePagerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AdvertBean> list;
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, ArrayList<AdvertBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<AdvertBean>() : list;
        this.isInfiniteLoop = false;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private int getPosition(int position) {
        return list.size() == 0 ? 0 : position % list.size();
    }

    @Override
    public int getCount() {
        if (isInfiniteLoop && list.size() > 0) {
            return Integer.MAX_VALUE;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        final AdvertBean bean = list.get(getPosition(position));
        ImageLoader.getInstance().displayImage(bean.getADImage(), imageView,
                DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShop(bean);
            }
        });
        return imageView;
    }

    /**
     * 与首页推荐列表的点击相同：认证通过才可查看，修理厂记录浏览，再打开商铺详情
     */
    private void openShop(AdvertBean bean) {
        if (bean.getShopId() == null || bean.getShopId().length() == 0) {
            return;
        }
        UserInfoBean user = MyApplacation.getIntence().getUserInfoBean();
        if ("S_PASS".equals(user.getAuditstatus())) {
            if ("S_GARAGE".equals(user.getShoptype()) && context instanceof FragmentActivity
                    && NetworkConnecteUtils.isNetworkConnected(context)) {
                HttpManager.httpManagerPostFragment((FragmentActivity) context, URL.AP_BROWER_ADDTOBROWER,
                        HttpRequestBody.getInstance().addToBrower(user.getShopid(), bean.getShopId()),
                        new BaseListener.OnResponseListener() {
                            @Override
                            public <T> void onResult(T json, String msg) {
                            }
                        });
            }
            Intent intent = new Intent(context, ShopDailActivity.class);
            intent.putExtra(ShopDailActivity.class.getName(), bean.getShopId());
            context.startActivity(intent);
        } else {
            ToastShowUtils.show(context, "认证后查看");
        }
    }
}
