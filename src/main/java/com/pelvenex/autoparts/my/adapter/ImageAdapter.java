/*
 * Grid of locally picked images with one extra cell at the end for adding more. The count is the
 * list size plus one. The last position shows the add icon and hides the delete button. Every
 * other position loads its file through the image loader and can remove itself from the list.
 */
package com.pelvenex.autoparts.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;

import java.util.List;

/**
 * 图片适配器
 */

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater; // 视图容器
    /**
     * Same list object the caller passed in, so removals made here change the caller's list too.
     */
    private List<ImageItem> list;


    public ImageAdapter(Context context, List<ImageItem> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setData(List<ImageItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The extra cell is the add button. For example, 3 images give 4 cells, and position 3 is
        // the add cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_gridview_goods_image, parent, false);
            vh.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            vh.iv_delate = (ImageView) convertView.findViewById(R.id.iv_delate);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Recycled holders may come from an image cell, so both branches set the delete button's
        // visibility explicitly.
        if (position == list.size()) {
            vh.imageView.setImageResource(R.mipmap.icon_add_image_supply);
            vh.iv_delate.setVisibility(View.GONE);
        } else {
            vh.iv_delate.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage("file:///" + list.get(position).path,
                    vh.imageView);
        }
        // The listener is set again on every bind so it captures this call's position rather than
        // one left over from a recycled view.
        vh.iv_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();

            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        ImageView iv_delate;
    }

}
