/*
 * Shows picked images in a grid followed by one extra "add" tile, loading each image from its
 * local path through Universal Image Loader. Every image cell has a delete icon that removes that
 * item from the list given to the constructor and redraws the grid. The adapter keeps that list by
 * reference, so deletions are seen by the caller as well.
 */
package com.pelvenex.autoparts.supply.adapter;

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

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> list;
    private LayoutInflater inflater ;

    public ImageAdapter(Context context, List<ImageItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is one more than the list size so that the last cell is the add tile; for
        // example, 3 images give 4 cells, and position 3 is the tile.
        return list.size()+1;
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
        ViewHolder vh ;
        // Only a newly inflated view looks up its two image views and stores them in a holder tag;
        // a recycled view reuses the stored holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gridview_busiss_supply_image,parent,false);
            vh.imageView  =  (ImageView) convertView.findViewById(R.id.iv_image);
            vh.iv_delate = (ImageView) convertView.findViewById(R.id.iv_delate);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The position equal to the list size is the add tile: it shows the add icon and hides the
        // delete icon, so the tile's delete listener cannot be tapped.
        if (position == list.size()){
            vh.imageView.setImageResource(R.mipmap.icon_add_image_supply);
            vh.iv_delate.setVisibility(View.GONE);
        }else{
            vh.iv_delate.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file:///"+list.get(position).path,vh.imageView);
        }

        // The listener is set again on every bind, so it always captures this call's position;
        // removing the item shifts later items down, and notifyDataSetChanged rebinds them.
        vh.iv_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
    class ViewHolder{
        ImageView imageView ;
        ImageView iv_delate ;
    }
}
