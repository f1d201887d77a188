/*
 * Renders recommended-shop rows from RecommendedShopBean. It chooses between a remote head
 * portrait and a bundled placeholder, then fills the name, business range and the like, comment
 * and browse counts as text.
 */
package com.pelvenex.autoparts.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.CommonAdapter;
import com.pelvenex.autoparts.common.ViewHolder;
import com.pelvenex.autoparts.homepage.bean.RecommendedShopBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class RecommendedShopAdapter extends CommonAdapter<RecommendedShopBean> {
    public RecommendedShopAdapter(Context context, int layoutid) {
        super(context, layoutid);
    }

    @Override
    public void getMyView(ViewHolder viewHolder, RecommendedShopBean recommendedShopBean, int postion) {
        ImageView iv_image = viewHolder.getImageView(R.id.iv_image);
        // Requires a non-null head portrait string. An empty string skips ImageLoader entirely and
        // shows the mipmap placeholder instead of starting a load.
        if (recommendedShopBean.getHeadPortrait().length()>0){
            ImageLoader.getInstance().displayImage(recommendedShopBean.getHeadPortrait(),iv_image, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());

        }else {
            iv_image.setImageResource(R.mipmap.icon_photo);
        }
        viewHolder.setText(R.id.tv_busiss_name,recommendedShopBean.getShopname());
        // A fixed label is prefixed to the range, so a range value X displays as that label
        // immediately followed by X.
        viewHolder.setText(R.id.tv_busiss_range,"主营：" +recommendedShopBean.getShopRange());
        // The three counters are already strings in the bean and are shown unchanged, with no
        // number formatting.
        viewHolder.setText(R.id.tv_praise,recommendedShopBean.getNumberOfAppreciation());
        viewHolder.setText(R.id.tv_massage,recommendedShopBean.getNumberOfComments());
        viewHolder.setText(R.id.tv_look,recommendedShopBean.getBrowerNumber());
    }
}
