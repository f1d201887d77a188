/*
 * Adapter base for ListView and GridView that holds the list given to setData and reports its
 * size. For each row it gets a ViewHolder built from the one layout id and lets the subclass fill
 * it in getMyView.
 */
package com.pelvenex.autoparts.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 用途：ListView、GridView 的通用适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private int layoutId;

    public CommonAdapter(Context context, int layoutId) {
        this.layoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> list) {
        // The caller's list is kept as is, so a later change to it needs another
        // notifyDataSetChanged.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data yet, the list shows empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.getViewHolder(position, convertView, parent, layoutId, mInflater);
        getMyView(vh, getItem(position), position);
        return vh.getConvertView();
    }

    /** Fills one row. */
    public abstract void getMyView(ViewHolder vh, T item, int position);
}
