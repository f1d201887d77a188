/*
 * Home screen fragment: it shows an ad banner, a rolling text notice and a paged list of
 * recommended shops, all filtered by one area id. onCreateView binds the views, takes the
 * profile's stored area id and requests permissions. Once permission is granted, it starts
 * location. The location callback settles the final areaid, passes it to the buy and supply
 * fragments, then calls intitview. That loads the ads, and a non-empty ad response triggers page 1
 * of the shops. Pull-down goes through mHandler to reload page 1 with the same areaid.
 */
package com.pelvenex.autoparts.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.homepage.adapter.ImagePagerAdapter;
import com.pelvenex.autoparts.homepage.adapter.RecommendedShopAdapter;
import com.pelvenex.autoparts.homepage.bean.AdvertBean;
import com.pelvenex.autoparts.homepage.bean.RecommendedShopBean;
import com.pelvenex.autoparts.net.HttpManager;
import com.pelvenex.autoparts.net.HttpRequestBody;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.NetworkConnecteUtils;
import com.pelvenex.autoparts.utils.PermissionUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;
import com.pelvenex.autoparts.weight.CircleFlowIndicator;
import com.pelvenex.autoparts.weight.MyListView;
import com.pelvenex.autoparts.weight.ViewFlow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The scroll view is set to PULL_FROM_START, so the pull-down callback is the one that drives
 * reloading here.
 */
public class HomePageFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	@BindView(R.id.s_scroll_view)
	protected PullToRefreshScrollView s_scroll_view;
	@BindView(R.id.tv_adress)
	protected TextView tv_adress;
	@BindView(R.id.viewflow)
	protected ViewFlow viewflow;
	@BindView(R.id.viewflowindic)
	protected CircleFlowIndicator viewflowindic;
	@BindView(R.id.lv_listview)
	protected MyListView lv_listview;
	private MainActivity actvity;
	private RecommendedShopAdapter adapter;
	/**
	 * Both handlers are created with the fragment; mHandler posts the page-1 reload onto
	 * handlerDown and an empty runnable onto handlerUp.
	 */
	private Handler handlerDown = new Handler();
	private Handler handlerUp = new Handler();
	protected LinearLayout notice_parent_ll;
	protected LinearLayout homepage_notice_ll;
	protected ViewFlipper homepage_notice_vf;

	/**
	 * Image ads from the last ad response; initBanner uses them to build the banner.
	 */
	private ArrayList<AdvertBean> adList = new ArrayList<AdvertBean>();
	/**
	 * Texts rotated by the notice strip; null or empty means no strip is built.
	 */
	private List<String> adTList = new ArrayList<String>();
	/**
	 * Accumulated shop pages; the adapter is handed this same instance after each change.
	 */
	private ArrayList<RecommendedShopBean> list = new ArrayList<RecommendedShopBean>();
	private String areaid = "";
	/**
	 * Set to the next page number after any non-empty page arrives, for example 2 after page 1.
	 */
	private int pageIndextt = 1;
	/**
	 * Index into adTList of the notice last added to the flipper.
	 */
	private int mCurrPos;
	/**
	 * Non-null once a notice strip has been added, which initRollNotice uses to remove the old
	 * strip before adding a new one.
	 */
	private Timer timer;

	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	@BindView(R.id.fv_notifiction)
	protected FrameLayout fv_notifiction;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_homepage, null);
		actvity = (MainActivity) getActivity();
		ButterKnife.bind(this, view);

		// Start from the stored area so ad and shop requests have a value even if location never
		// succeeds.
		areaid = MyApplacation.getIntence().getUserInfoBean().getAreaid();

		s_scroll_view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// 设置滑动监听
		s_scroll_view.setOnRefreshListener(this);

		adapter = new RecommendedShopAdapter(actvity, R.layout.item_list_busiss_groom);
		lv_listview.setAdapter(adapter);

		// The grant callback starts location; onRequestPermissionsResult forwards dialog results
		// so a grant made later also reaches initLocation.
		PermissionUtils.requestMultiPermissions(actvity, mPermissionGrant);
		return view;
	}

	/**
	 * 权限获取回调
	 */
	private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			initLocation();
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtils.requestPermissionsResult(actvity, requestCode, permissions, grantResults, mPermissionGrant);
	}

	private void initLocation() {
		// 初始化client
		if (locationClient != null) {
			locationClient.onDestroy();
		}
		locationClient = new AMapLocationClient(actvity.getApplicationContext());
		locationOption = getDefaultOption();
		// 设置定位参数
		locationClient.setLocationOption(locationOption);
		// 设置定位监听
		locationClient.setLocationListener(locationListener);
		tv_adress.setText("定位中...");
		startLocation();
	}

	/**
	 * 默认的定位参数
	 */
	private AMapLocationClientOption getDefaultOption() {
		// Continuous mode with a 2 s interval, but the listener stops the client after its first
		// callback, so in practice one fix per start is used.
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
		mOption.setGpsFirst(false);// 设置是否gps优先
		mOption.setHttpTimeOut(30000);// 设置网络请求超时时间为30秒
		mOption.setInterval(2000);// 设置定位间隔为2秒
		mOption.setNeedAddress(true);// 设置是否返回逆地理地址信息
		mOption.setOnceLocation(false);// 设置是否单次定位
		mOption.setOnceLocationLatest(false);// 设置是否等待wifi刷新
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置网络请求的协议为HTTP
		mOption.setSensorEnable(false);// 设置是否使用传感器
		mOption.setWifiScan(true); // 设置是否开启wifi扫描
		mOption.setLocationCacheEnable(true); // 设置是否使用缓存定位
		return mOption;
	}

	/**
	 * 开始定位
	 */
	private void startLocation() {
		// 设置定位参数
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
	}

	/**
	 * Called from the location callback on both success and failure, so ads, shops and the click
	 * listener are set up only after areaid is final.
	 */
	private void intitview() {
		getADData();
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Only users whose audit status is S_PASS can open a shop; garages (S_GARAGE) also
				// record the visit on a background thread, which reads list at the captured
				// position.
				if (MyApplacation.getIntence().getUserInfoBean().getAuditstatus().equals("S_PASS")) {
					if (MyApplacation.getIntence().getUserInfoBean().getShoptype().equals("S_GARAGE")) {
						new Thread(new Runnable() {

							@Override
							public void run() {
								if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
									HttpManager.httpManagerPostFragment(
											actvity,
											URL.AP_BROWER_ADDTOBROWER,
											HttpRequestBody.getInstance().addToBrower(MyApplacation.getIntence().getUserInfoBean().getShopid(), list.get(position).getShopId()),
											new BaseListener.OnResponseListener() {
												@Override
												public <T> void onResult(T json, String msg) {

													// The browse-record response is not used.
													if (json.toString().length() > 0) {

													}

												}
											});

								}

							}
						}).start();
					}
					// The shop id is passed under the activity's class name as the extra key.
					Intent intent = new Intent(actvity, ShopDailActivity.class);
					intent.putExtra(ShopDailActivity.class.getName(), list.get(position).getShopId());
					startActivity(intent);
				} else {
					ToastShowUtils.show(actvity, "认证后查看");
				}

			}
		});

	}

	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (null != location) {

				StringBuffer sb = new StringBuffer();
				// Stopping here makes each start of location produce a single update.
				locationClient.stopLocation();
				// 错误码为0表示成功，非0表示失败
				if (location.getErrorCode() == 0) {
					// The first four chars of the ad code plus "00" give the area, e.g. "440305"
					// becomes "4403" and then "440300"; the code needs at least four chars.
					String aear = location.getAdCode().substring(0, 4);
					System.out.println(aear);
					areaid = aear + "00";
					actvity.getBuyFragment().setAreaid(areaid);
					actvity.getSupplyFragment().setAreaid(areaid);

					location.getProvince().substring(0, 2);
					// Only the first two chars of the city name are shown, so the city needs at
					// least two chars.
					String city = location.getCity().substring(0, 2);
					tv_adress.setText(city);
				} else {
					// 定位失败
					ToastShowUtils.show(actvity, "定位失败,检查定位权限是否开启");
					// On a failed fix the fragment falls back to the stored profile area and name,
					// as in the null-location branch below.
					areaid = MyApplacation.getIntence().getUserInfoBean().getAreaid();

					tv_adress.setText(MyApplacation.getIntence().getUserInfoBean().getAreaname());

					actvity.getBuyFragment().setAreaid(areaid);
					actvity.getSupplyFragment().setAreaid(areaid);

				}
				intitview();
			} else {
				locationClient.stopLocation();
				ToastShowUtils.show(actvity, "定位失败");
				// 定位失败
				areaid = MyApplacation.getIntence().getUserInfoBean().getAreaid();
				actvity.getBuyFragment().setAreaid(areaid);
				actvity.getSupplyFragment().setAreaid(areaid);
				tv_adress.setText(MyApplacation.getIntence().getUserInfoBean().getAreaname());
				intitview();
			}
		}
	};

	/**
	 * 首页广告请求
	 */
	private void getADData() {
		// Without a network neither ads nor shops are requested, so the list keeps whatever it
		// had.
		if (NetworkConnecteUtils.isNetworkConnected(actvity)) {
			DialogUtils.getInstance().showDialog(actvity, "数据加载中...");
			HttpManager.httpManagerPostFragmentNO(actvity, URL.AP_ADVERT_SEARCH_HOMEPAGE_AD,
					HttpRequestBody.getInstance().searchHomePageAD(areaid), new BaseListener.OnResponseListener() {
						@Override
						public <T> void onResult(T json, String msg) {
							// Bodies of two chars or fewer, such as "{}", are skipped, and then no
							// shop request is made either; otherwise shops page 1 is requested
							// before the ads are parsed.
							if (json.toString().length() > 2) {
								getRecommendedShop(1);

								setADData(json.toString());
							}
						}
					});

		}

	}

	private void setADData(String json) {
		Gson gson = new Gson();
		AdvertBean bean = gson.fromJson(json, AdvertBean.class);
		if (bean != null) {
			adList = bean.getImageADList();
			String[] textAds = bean.getTextADList();
			// A null text array stays null, so the null check below skips the notice strip.
			adTList = textAds == null ? null : Arrays.asList(textAds);
			initBanner(adList);
			if (adTList != null && adTList.size() > 0) {
				initRollNotice();
			}
		}

	}

	/**
	 * 推荐店铺查询
	 */
	private void getRecommendedShop(int pageIndext) {

		// pageIndext is the page asked for; the response handler compares it with 1 to choose
		// between replacing and appending.
		if (NetworkConnecteUtils.isNetworkConnected(actvity)) {

			HttpManager.httpManagerPostFragment(actvity, URL.AP_SHOP_QUERY_RECOMMEND_SHOP_LIST, HttpRequestBody.getInstance()
					.queryRecommendShopsList(areaid, pageIndext + ""), new BaseListener.OnResponseListener() {
						@Override
						public <T> void onResult(T json, String msg) {
							ArrayList<RecommendedShopBean> arraylist = new ArrayList<RecommendedShopBean>();
							// Bodies of three chars or fewer count as no results; on page 1 that
							// clears the list, while on later pages the list is kept.
							if (json.toString().length() > 3) {
								arraylist = new Gson().fromJson(json.toString(), new TypeToken<ArrayList<RecommendedShopBean>>() {
								}.getType());
								if (arraylist != null && arraylist.size() > 0) {
									// Page 1 starts a fresh list, so a pull-down refresh replaces
									// rather than duplicates entries; later pages append.
									if (pageIndext == 1) {
										list = new ArrayList<RecommendedShopBean>();
										pageIndextt = pageIndext + 1;
										list.addAll(arraylist);

									} else {
										pageIndextt = pageIndext + 1;
										list.addAll(arraylist);
									}
									adapter.setData(list);
								}

							} else if (pageIndext == 1) {
								list = new ArrayList<RecommendedShopBean>();
								adapter.setData(list);
							}

						}
					});

		}

	}

	/**
	 * 设置banner数据
	 */
	private void initBanner(ArrayList<AdvertBean> imageAdList) {
		// 设置adapter
		ImagePagerAdapter imageCycleAdapter = new ImagePagerAdapter(actvity, imageAdList).setInfiniteLoop(true);
		viewflow.setAdapter(imageCycleAdapter);

		// 设置缓冲数量和圆点指示图标
		viewflow.setmSideBuffer(imageAdList.size());
		viewflow.setFlowIndicator(viewflowindic);
		viewflow.setTimeSpan(3000L);
		// The start position is a multiple of the ad count, e.g. 3 ads give 3000, far from index 0
		// so the looping banner can move both ways.
		viewflow.setSelection(imageAdList.size() * 1000);// 设置初始位置
		viewflow.startAutoFlowTimer(); // 启动自动播放
	}

	/**
	 * The next index wraps both ways: with 3 notices, curr 2 and next 3 give 0, and curr 0 and
	 * next -1 give 2.
	 */
	private void setView(int curr, int next) {
		View noticeView = actvity.getLayoutInflater().inflate(R.layout.item_list_homepage_text_ad_text, null);
		TextView notice_tv = (TextView) noticeView.findViewById(R.id.notice_tv);
		if (curr < next && next > adTList.size() - 1) {
			next = 0;
		} else if (curr > next && next < 0) {
			next = adTList.size() - 1;
		}
		notice_tv.setText(adTList.get(next));
		// Removing the oldest child first keeps at most two notice views in the flipper: the one
		// shown and the one added.
		if (homepage_notice_vf.getChildCount() > 1) {
			homepage_notice_vf.removeViewAt(0);
		}
		homepage_notice_vf.addView(noticeView, homepage_notice_vf.getChildCount());
		mCurrPos = next;
	}

	/**
	 * The new view must be added before showNext so the flipper animates to it from bottom to top.
	 */
	private void moveNext() {
		setView(mCurrPos, mCurrPos + 1);
		homepage_notice_vf.setInAnimation(actvity, R.anim.in_bottomtop);
		homepage_notice_vf.setOutAnimation(actvity, R.anim.out_bottomtop);
		homepage_notice_vf.showNext();
	}

	/**
	 * On repeat calls, the old timer is cancelled and its strip removed from the activity's
	 * container before a new strip is inflated, so strips don't stack.
	 */
	private void initRollNotice() {
		FrameLayout main_notice = (FrameLayout) getActivity().findViewById(R.id.fv_notifiction);
		if (timer != null) {
			timer.cancel();
			main_notice.removeView(notice_parent_ll);
		}
		notice_parent_ll = (LinearLayout) actvity.getLayoutInflater().inflate(R.layout.item_list_homepage_text_ad, null);
		homepage_notice_ll = (LinearLayout) notice_parent_ll.findViewById(R.id.homepage_notice_ll);
		homepage_notice_vf = (ViewFlipper) notice_parent_ll.findViewById(R.id.homepage_notice_vf);
		main_notice.addView(notice_parent_ll);
		// TimerTask runs on the timer's own thread, so the flipper change is posted to the UI
		// thread.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				actvity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						moveNext();
					}
				});
			}
		};

		timer = new Timer();
		// The first notice is shown at once, then a new one every 4000 ms until onDestroyView
		// cancels the timer.
		timer.schedule(task, 0, 4000);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops notice rotation and releases the location client when the view is torn down.
		if (timer != null) {
			timer.cancel();
		}
		if (locationClient != null) {
			locationClient.onDestroy();
		}
	}

	/**
	 * Each category opens CarTypeActivity with its type code under the class-name key; logistics
	 * opens WuLiuActivity. tv_adress is bound here but falls to the default case.
	 */
	@OnClick({ R.id.lv_type_car, R.id.lv_type_big_car, R.id.lv_type_car_tools, R.id.lv_type_car_object, R.id.lv_type_lube,
			R.id.lv_type_car_goods, R.id.lv_type_car_one, R.id.lv_type_logistics, R.id.lv_search, R.id.tv_adress })
	protected void onClick(View v) {
		switch (v.getId()) {
		case R.id.lv_search:
			startActivity(new Intent(actvity, HomepageSearchActivity.class));
			break;

		case R.id.lv_type_car:
			Intent lv_type_car = new Intent(actvity, CarTypeActivity.class);
			lv_type_car.putExtra(CarTypeActivity.class.getName(), "I_CARS");
			startActivity(lv_type_car);
			break;
		case R.id.lv_type_big_car:
			Intent lv_type_big_car = new Intent(actvity, CarTypeActivity.class);
			lv_type_big_car.putExtra(CarTypeActivity.class.getName(), "I_TRUCK");
			startActivity(lv_type_big_car);
			break;

		case R.id.lv_type_car_tools:
			Intent I_TOOL = new Intent(actvity, CarTypeActivity.class);
			I_TOOL.putExtra(CarTypeActivity.class.getName(), "I_TOOL");
			startActivity(I_TOOL);
			break;

		case R.id.lv_type_car_object:
			Intent lv_type_car_object = new Intent(actvity, CarTypeActivity.class);
			lv_type_car_object.putExtra(CarTypeActivity.class.getName(), "I_ENGINEER");
			startActivity(lv_type_car_object);
			break;

		case R.id.lv_type_lube:
			Intent I_LUBE = new Intent(actvity, CarTypeActivity.class);
			I_LUBE.putExtra(CarTypeActivity.class.getName(), "I_LUBE");
			startActivity(I_LUBE);
			break;

		case R.id.lv_type_car_goods:
			Intent lv_type_car_goods = new Intent(actvity, CarTypeActivity.class);
			lv_type_car_goods.putExtra(CarTypeActivity.class.getName(), "I_USE");
			startActivity(lv_type_car_goods);
			break;

		case R.id.lv_type_car_one:
			Intent lv_type_car_one = new Intent(actvity, CarTypeActivity.class);
			lv_type_car_one.putExtra(CarTypeActivity.class.getName(), "I_PRODUCT");
			startActivity(lv_type_car_one);
			break;

		case R.id.lv_type_logistics:
			Intent lv_type_logistics = new Intent(actvity, WuLiuActivity.class);
			startActivity(lv_type_logistics);
			break;

		default:
			break;
		}
	}

	/**
	 * A worker thread sends message 1, so the reload itself runs from mHandler's handleMessage.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 下拉刷新
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				mHandler.sendMessage(message);
			}
		});
		thread.start();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 上拉刷新
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 2;
				mHandler.sendMessage(message);
			}
		});
		thread.start();
	}

	/**
	 * Message 1 reloads shop page 1 and then ends the refresh animation, which is called right
	 * after the request call; message 2 posts an empty runnable.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				handlerDown.post(new Runnable() {
					@Override
					public void run() {
						// 下拉刷新你的数据
						getRecommendedShop(1);
						s_scroll_view.onRefreshComplete();
					}
				});
				break;
			case 2:
				handlerUp.post(new Runnable() {
					@Override
					public void run() {
					}
				});
				break;
			}
			super.handleMessage(msg);
		}
	};
}
