/*
 * Shows car part types for a type key passed in the intent, lets the user filter them by name, and
 * opens ShopListActivity for the tapped type. getData posts the query and parses the JSON array
 * into list with Gson. newlist is what the adapter shows and what item clicks index into, so every
 * change to the shown data reassigns newlist before calling adapter.setData. A search builds a
 * filtered newlist, and clearing the input restores the full list.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseActivity;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.adapter.CarTypeAdapter;
import com.pelvenex.autoparts.homepage.bean.CarTypeBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;

import java.util.ArrayList;

public class CarTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    protected TextView tv_title_text;
    @BindView(R.id.ev_input_type)
    protected EditText ev_input_type;
    @BindView(R.id.lv_listview)
    protected ListView lv_listview;
    private CarTypeAdapter adapter;
    /**
     * Full result of the last successful query. It is only replaced by getData.
     */
    private ArrayList<CarTypeBean> list = new ArrayList<>();
    /**
     * Entries currently shown. The click position indexes into it, so it must match what the
     * adapter was last given.
     */
    private ArrayList<CarTypeBean> newlist = new ArrayList<>();
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type);
        ButterKnife.bind(this);
        // Query key, read from the extra named after this class. It is null if the launcher did
        // not set it.
        type = getIntent().getStringExtra(CarTypeActivity.class.getName());
        intinview();
    }

    private void intinview() {
        tv_title_text.setText("类型选择");
        adapter = new CarTypeAdapter(CarTypeActivity.this,R.layout.item_list_car_type);
        lv_listview.setAdapter(adapter);
        getData();
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(CarTypeActivity.this,ShopListActivity.class);
                intent.putExtra(ShopListActivity.class.getName(),newlist.get(position).getTypeName());
                startActivity(intent);
                // Finishing after startActivity removes this screen, so going back from the shop
                // list skips it.
                MyApplacation.getIntence().finishActivity(CarTypeActivity.this);
            }
        });
        ev_input_type.addTextChangedListener(new MyTextWatcher());
    }

    private void getData() {
        if (NetworkConnecteUtils.isNetworkConnected(CarTypeActivity.this)) {
            DialogUtils.getInstance().showDialog(CarTypeActivity.this, "数据加载中...");
            HttpManager.httpManagerPost(CarTypeActivity.this, URL.AP_TYPE_AYNAMIC_QUERY_TYPE,
                    HttpRequestBody.getInstance().queryCarType(type), new BaseListener.OnResponseListener() {
                        @Override
                        public <T> void onResult(T json, String msg) {
                            // Length greater than 2 skips an empty JSON array, since "[]" has
                            // length 2. The previous list stays shown in that case.
                            if (json.toString().length() > 2) {
                                list = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<CarTypeBean>>() {
                                }.getType());
                                // newlist refers to the same object as list, not a copy.
                                newlist = list;
                                adapter.setData(newlist);
                            }

                        }
                    });

        }
    }

    @OnClick({R.id.lv_back,R.id.tv_search})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.lv_back:
                MyApplacation.getIntence().finishActivity(CarTypeActivity.this);
                break;
            case R.id.tv_search:
                // An empty query does nothing here, because clearing the field already restores
                // the full list through MyTextWatcher.
                if(ev_input_type.getText().toString().length()>0){
                    search();
                }
                break;

        }
    }

    private void search() {
        // A fresh list is built so the filter never removes entries from list, which newlist may
        // share.
        newlist = new ArrayList<>();
        if(list!=null&&list.size()>0){
            for (int i=0;i<list.size();i++){
                // Matching is a case-sensitive substring test. For example, "ab" matches "xaby"
                // but not "AB".
                if(list.get(i).getTypeName().contains(ev_input_type.getText().toString())){
                    newlist.add(list.get(i));
                }
            }
            adapter.setData(newlist);
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every edit, but only acts when the field becomes empty. Partial input does
            // not filter until the search button is tapped.
            if(ev_input_type.getText().toString().length()==0&&list!=null){
                // keep the click source in step with the full list shown again
                newlist = list;
                adapter.setData(newlist);
            }
        }
    }
}
