/*
 * Product grid for PuroducteCenterActivity in which each item can be deleted on the server. The
 * constructor casts the context to that activity, so any other context throws ClassCastException.
 * setData hands the list to the base adapter and also keeps its own reference. A tap on an item's
 * delete icon posts the product id. A non-empty reply removes that position from the kept list and
 * refreshes the grid.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.my.bean.GoodsBean;
import com.pelvenex.autoparts.my.shopinfo.PuroducteCenterActivity;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.List;

public class PrudacterGoodsAdapter extends CommonAdapter<GoodsBean> {
    private Context context;
    /**
     * Needed because the dialog and the request both take the activity itself rather than a plain
     * context.
     */
    private PuroducteCenterActivity activity;
    private List<GoodsBean> list;


    public PrudacterGoodsAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        activity = (PuroducteCenterActivity) context;
    }

    @Override
    public void setData(List<GoodsBean> list) {
        super.setData(list);
        // This reference is what deleteGoods removes from, so deletion works only after setData
        // has run.
        this.list=list;
    }

    @Override
    public void getMyView(ViewHolder vh, final GoodsBean goodsBean, final int position) {
        ImageView imageView = vh.getImageView(R.id.iv_image);
        ImageView iv_delate = vh.getImageView(R.id.iv_delate);

        Log.e("tag",goodsBean.getImageurl());

        ImageLoader.getInstance().displayImage(goodsBean.getImageurl(),
                imageView, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
        iv_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and it is the index removed once
                // the server replies.
                deleteGoods(goodsBean.getProductid(), position);
            }
        });
    }

    private void deleteGoods(String productid, final int position) {
        // Without a network, the tap does nothing.
        if (NetworkConnecteUtils.isNetworkConnected(context)) {
            DialogUtils.getInstance().showDialog(activity, "删除中...");
            HttpManager.httpManagerPost(activity, URL.AP_SPRODUCT_PEMOVETHEPRODUCT,
                    HttpRequestBody.getInstance().delatepriductGoods(productid), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // An empty reply leaves the item in place; any other reply removes it
                            // locally.
                            if (json.toString().length() > 0) {
                              list.remove(position);
                              notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

}
