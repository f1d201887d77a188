package com.pelvenex.autoparts.weight.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a WheelView as text: each item is the itemResource layout whose text view
 * (itemTextResource, or the item itself) shows getItemText. The item at the wheel's centre is
 * drawn at maxsize sp, the others at minsize sp.
 */
public abstract class AbstractWheelTextAdapter {
    /** No text view id: the item itself is a TextView. */
    public static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentItem;
    protected int maxTextSize;
    protected int minTextSize;

    /**
     * Each text view handed out is listed once. Nothing in this class removes an entry, so the
     * list grows with every new item view.
     */
    private final ArrayList<View> textViews = new ArrayList<View>();
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxsize;
        this.minTextSize = minsize;
    }

    /** The number of items. */
    public abstract int getItemsCount();

    /** The text of the item at index. */
    protected abstract CharSequence getItemText(int index);

    /** The id of the text view inside the item layout. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResourceId = itemTextResource;
    }

    /** The text views of the items built so far (the wheel reuses them). */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    /** Which item is at the wheel's centre; set by the wheel. */
    void setCurrentIndex(int index) {
        this.currentItem = index;
    }

    /** The view of the item at index, reusing cachedView when given; null when out of range. */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Any index is out of range while there are no items. The wheel skips rows whose view is
        // null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        if (view == null) {
            view = inflater.inflate(itemResourceId, parent, false);
        }
        TextView text = findText(view);
        if (text != null) {
            // A reused cached view comes back with the same text view, and contains keeps it from
            // being listed twice.
            if (!textViews.contains(text)) {
                textViews.add(text);
            }
            CharSequence s = getItemText(index);
            // A null item text shows as empty.
            text.setText(s == null ? "" : s);
            // The size is set on every call because a reused view may last have been the centre
            // item. The int is taken as sp.
            text.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        }
        return view;
    }

    private TextView findText(View view) {
        // If the id is not found, or is not a TextView, the item root is used when it is a
        // TextView. Otherwise the item keeps its layout's text.
        if (itemTextResourceId != NO_RESOURCE) {
            View v = view.findViewById(itemTextResourceId);
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // A second registration is ignored, so one change calls each observer once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter that its items changed. */
    protected void notifyDataChangedEvent() {
        // This loops over a copy, so an observer may unregister itself while being told.
        for (DataSetObserver o : new ArrayList<DataSetObserver>(observers)) {
            o.onChanged();
        }
    }
}
