/*
 * Shows a post's images in a grid. Each cell loads its URL string into iv_image through the shared
 * ImageLoader, using the display options from DisplayImageOptionsUtils.
 */
package com.pelvenex.autoparts.buy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class GridviewImageAdapter extends CommonAdapter<String> {

    public GridviewImageAdapter(Context context, int resLayout) {
        super(context, resLayout);
    }

    @Override
    public void getMyView(ViewHolder vh, String imageUrl, int position) {
        ImageView imageView = vh.getImageView(R.id.iv_image);
       ImageLoader.getInstance().displayImage(imageUrl, imageView, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
    }
}
