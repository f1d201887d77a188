/*
 * Shows the wallet screen. It sets the title, makes the right-hand title view visible with its
 * label, and handles two clicks: back passes the activity to the application's finishActivity, and
 * the right-hand title view opens MyTransactionHistoryActivity. It extends AppCompatActivity
 * directly rather than BaseActivity like the list screens.
 */
package com.pelvenex.autoparts.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;

public class MyWalletActivity extends AppCompatActivity {


    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.tv_title_right)
    protected TextView tv_title_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        intinview();
    }
    private void intinview() {
        tv_title_text.setText("钱包");
        // Made visible here so the right-hand title view can act as the link to the transaction
        // history screen.
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("交易记录");

    }

    @OnClick({R.id.lv_back, R.id.tv_title_right})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(MyWalletActivity.this);
                break;
            case R.id.tv_title_right:
                // Request code 30 marks this launch if a result is sent back to this activity.
                startActivityForResult(new Intent(MyWalletActivity.this,MyTransactionHistoryActivity.class),30);
                break;
        }
    }
}
