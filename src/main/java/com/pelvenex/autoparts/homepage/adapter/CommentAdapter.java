/*
 * Fills a comment row from a CommentBean. The store image loads asynchronously through
 * ImageLoader, and the shop name, comment text and comment time are copied as strings into three
 * text views.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.homepage.bean.CommentBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class CommentAdapter extends CommonAdapter<CommentBean> {
    public CommentAdapter(Context context, int layoutid) {
        super(context, layoutid);
    }

    /**
     * The time string is shown exactly as the bean holds it, with no parsing or formatting, and
     * the position argument is not used.
     */
    @Override
    public void getMyView(ViewHolder viewHolder, CommentBean commentBean, int postion) {
        ImageLoader.getInstance().displayImage(commentBean.getStoreImagel(),viewHolder.getImageView(R.id.iv_image), DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
        viewHolder.setText(R.id.tv_busiss_name,commentBean.getShopName());
        viewHolder.setText(R.id.tv_content,commentBean.getCommentContent());
        viewHolder.setText(R.id.tv_time,commentBean.getCommentOnTime());
    }
}
