/*
 * Caches a list row's inflated layout and its child views, so a recycled row skips re-inflation
 * and repeated findViewById calls. getViewHolder either builds a new holder, which inflates the
 * layout and stores itself as the view's tag, or recovers the holder from a recycled view's tag.
 * getView then looks up child views lazily by id.
 */
package com.pelvenex.autoparts.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 用途：ListView的缓存类
 */
public class ViewHolder {
    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;    //条目布局

    /**
     * The convertView argument is not read. A new layout is always inflated, and it is not
     * attached to the parent because attachToRoot is false.
     */
    private ViewHolder(int position, View convertView, ViewGroup parent, int layoutId, LayoutInflater inflater) {
        //设置当前的位置
        this.mPosition = position;
        //创建SparseArray对象
        this.mViews = new SparseArray<View>();
        //加载条目布局
        mConvertView = inflater.inflate(layoutId, parent, false);
        //设置缓存
        mConvertView.setTag(this);
    }

    public static ViewHolder getViewHolder(int position, View convertView, ViewGroup parent, int layoutId, LayoutInflater inflater) {
        if (convertView == null) {
            return new ViewHolder(position, convertView, parent, layoutId, inflater);
        } else {
            // A recycled view must carry a ViewHolder tag, as set in the constructor; any other
            // tag throws ClassCastException.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
    }

    /**
     * The first lookup of an id searches the layout and stores the result, and later calls return
     * the stored view. The cast is unchecked, so a wrong target type fails at the caller's
     * assignment.
     */
    public <T extends View> T getView(int ViewId) {
        View view = mViews.get(ViewId);
        if (view == null) {
            view = mConvertView.findViewById(ViewId);
            mViews.put(ViewId, view);
        }
        //返回view对象
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public TextView setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return tv;
    }

    public View setTag(View v, Object tag) {
        v.setTag(tag);
        return v;
    }

    public CheckBox getCheckBox(int viewId) {
        return getView(viewId);
    }

    public ImageView setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return iv;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }
}
