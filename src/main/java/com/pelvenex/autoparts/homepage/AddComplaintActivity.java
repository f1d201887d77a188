/*
 * Lets the user type a complaint or suggestion and posts it with two ids: the target shop id from
 * the launching intent and the logged-in user's shop id. onCreate binds the views, reads shopid
 * and sets the title. The submit button checks that the text is not empty, then comint sends the
 * request. The screen closes once the server returns a non-empty result.
 */
package com.pelvenex.autoparts.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

public class AddComplaintActivity extends BaseActivity {
	@BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.ev_range)
    protected EditText ev_range;

	private String shopid = "";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_complaint);
        ButterKnife.bind(this);
        // The extra is keyed by this class's name. getStringExtra returns null when the launcher
        // did not set it, and that null replaces the "" default.
        shopid = getIntent().getStringExtra(AddComplaintActivity.class.getName());
        intintview();
	}

    private void intintview() {
        tv_title_text.setText("投诉建议");

    }

    @OnClick({R.id.lv_back, R.id.btn_comint})
    protected void onClick(View view ){
        switch (view.getId()){
            case R.id.lv_back:
                MyApplacation.getIntence().finishCerActivity(AddComplaintActivity.this);
                break;
            case R.id.btn_comint:
                // Any non-empty text passes this check, including text made only of spaces.
                if(ev_range.getText().toString().length()>0){
                    comint();
                }else{
                    ToastShowUtils.show(getApplicationContext(),"请填内容");
                }
                break;
        }
    }

    private void comint() {
        // Without a network connection nothing is sent and no message is shown.
        if(NetworkConnecteUtils.isNetworkConnected(AddComplaintActivity.this)){
            DialogUtils.getInstance().showDialog(AddComplaintActivity.this,"提交中...");
            HttpManager.httpManagerPost(AddComplaintActivity.this,URL.AP_COMPLAINT_ADD_COMPLAINT,
                    HttpRequestBody.getInstance().addComplaint(shopid, MyApplacation.getIntence().getUserInfoBean().getShopid(),ev_range.getText().toString()),new BaseListener.OnResponseListener(){
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // A non-empty result counts as success. The server message is shown as
                            // a toast and the activity is finished.
                            if(json.toString().length()>0){
                                ToastShowUtils.show(getApplicationContext(),msg);
                                MyApplacation.getIntence().finishCerActivity(AddComplaintActivity.this);
                            }
                        }
                    });
        }
    }
}
