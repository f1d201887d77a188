/*
 * Shows a single repair record, with its description text and its image loaded through ImageLoader
 * using the shared display options. The record must arrive as a Serializable DriverBean extra
 * keyed by this class's name, which DriverActivity's item click supplies. The back control closes
 * the screen through the application's finishActivity.
 */
package com.pelvenex.autoparts.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.my.bean.DriverBean;
import com.pelvenex.autoparts.utils.DisplayImageOptionsUtils;

public class DriverDailActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.tv_jilu)
    protected TextView tv_jilu;
    @BindView(R.id.iv_image)
    protected ImageView iv_image;
    private DriverBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_dail);
        ButterKnife.bind(this);
        ininview();
    }

    private void ininview() {
        // The extra is read before any view is filled, because both the text and the image come
        // from this bean.
        bean = (DriverBean) getIntent().getSerializableExtra(DriverDailActivity.class.getName());
        tv_title_text.setText("修车记录");
        tv_jilu.setText(bean.getDescrib());
        // Display options come from the shared DisplayImageOptionsUtils instance rather than being
        // built here.
        ImageLoader.getInstance().displayImage(bean.getImage(), iv_image, DisplayImageOptionsUtils.getintence().getDisplayImageOptions());
    }

    @OnClick(R.id.lv_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(this);
                break;
        }
    }
}
