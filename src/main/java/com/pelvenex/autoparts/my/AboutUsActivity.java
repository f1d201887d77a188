/*
 * Shows a static contact screen: onCreate inflates the layout, binds the title view with
 * ButterKnife and sets the title text, and the back button finishes the activity.
 */
package com.pelvenex.autoparts.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;

public class AboutUsActivity extends AppCompatActivity{
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must run after setContentView and before intinview, or tv_title_text is still
        // null when its text is set.
        ButterKnife.bind(this);
        intinview();
    }

    private void intinview(){
        tv_title_text.setText("联系我们");
    }

    @OnClick({R.id.lv_back})
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.lv_back:finish();break;
        }
    }
}
