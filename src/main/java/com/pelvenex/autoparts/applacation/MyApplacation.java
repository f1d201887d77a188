/*
 * Application subclass that records itself as a static instance on startup and configures
 * Universal Image Loader once for the whole process. It also initializes JPush with debug output
 * and a default notification style. It holds the logged-in user's info and keeps three separate
 * lists of activities (general, certification and fragment activities) so each group can be
 * finished together. The add methods skip an activity already in the list. The single-finish
 * methods remove the given activity if present and always finish it. The finish-all methods finish
 * every listed activity but leave the entries in their lists.
 */
package com.pelvenex.autoparts.applacation;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyApplacation extends Application {
	/**
	 * Assigned in onCreate; getIntence falls back to creating an instance only when this is still
	 * null.
	 */
	private static MyApplacation applacation;
	/**
	 * These lists hold strong references to their activities until a single-finish method removes
	 * them; the finish-all methods do not clear them.
	 */
	private List<AppCompatActivity> listCertificationActivity = new ArrayList<AppCompatActivity>();
	private List<AppCompatActivity> listActivity = new ArrayList<AppCompatActivity>();
	private List<FragmentActivity> listFragmentActivity = new ArrayList<FragmentActivity>();

	/**
	 * Kept only in memory; null until setUserInfoBean is called.
	 */
	private UserInfoBean userInfoBean;

	@Override
	public void onCreate() {
		super.onCreate();
		applacation = this;
	//imageload init
		initImageLoad();
		// Debug mode and the notification builder are configured before JPushInterface.init runs.
		JPushInterface.setDebugMode(true);
		setNotificatonStyle();
		JPushInterface.init(this);
		
	}
	private void setNotificatonStyle(){
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		// Push notifications shown through this builder use the launcher icon in the status bar.
		builder.statusBarDrawable = R.drawable.ic_launcher;
		JPushInterface.setDefaultPushNotificationBuilder(builder);
	}

	public UserInfoBean getUserInfoBean() {
		return userInfoBean;
	}

	public void setUserInfoBean(UserInfoBean userInfoBean) {
		this.userInfoBean = userInfoBean;
	}

	// 单例模式中获取唯一的MyApplication实例
	public static MyApplacation getIntence() {
		// This returns the instance the system created (onCreate assigns it), or a plain instance
		// when there is none yet.
		if (applacation == null) {
			applacation = new MyApplacation();
		}
		return applacation;
	}

	// 添加Activity到容器中
	public void addActivity(AppCompatActivity activity) {
		// contains uses equals, which for activities means identity, so the same instance is
		// listed at most once.
		if (!listActivity.contains(activity)) {
			listActivity.add(activity);
		}
	}

	// 添加Activity到容器中
	public void addActivityCertification(AppCompatActivity activity) {
		if (!listCertificationActivity.contains(activity)) {
			listCertificationActivity.add(activity);
		}
	}

	// 添加Activity到容器中
	public void addFragmentActivity(FragmentActivity activity) {
		if (!listFragmentActivity.contains(activity)) {
			listFragmentActivity.add(activity);
		}
	}

	// 从容器中移除该Activity并finish
	public void finishActivity(AppCompatActivity activity) {
		if (listActivity.contains(activity)) {
			listActivity.remove(activity);
		}

		// finish is called even when the activity was never added to the list.
		activity.finish();

	}

	// 从验证页面容器中移除该Activity并finish
	public void finishCerActivity(AppCompatActivity activity) {
		if (listCertificationActivity.contains(activity)) {
			listCertificationActivity.remove(activity);
		}

		activity.finish();

	}

	// 从容器中移除该Fragmentactivity并finish
	public void finishActivity(FragmentActivity activity) {
		// AppCompatActivity extends FragmentActivity, so a call whose argument has static type
		// AppCompatActivity binds to the other overload. Only a reference typed as
		// FragmentActivity reaches this list.
		if (listFragmentActivity.contains(activity)) {
			listFragmentActivity.remove(activity);
		}

		activity.finish();
	}

	// 应用程序退出
	public void finishAllActivity() {
		// Each activity is finished but stays in the list, so calling this again calls finish on
		// the same instances.
		for (AppCompatActivity activity : listActivity) {
			activity.finish();
		}
	}

	// 验证页面退出
	public void finishCertificatiionActivity() {
		for (AppCompatActivity activity : listCertificationActivity) {
			activity.finish();
		}
	}

	// Fragmentactivity 退出
	public void finishAllFragmentActivity() {
		for (FragmentActivity activity : listFragmentActivity) {
			activity.finish();
		}
	}

	// Imageload 初始化
	private void initImageLoad() {
		// Decoded images are capped at 480x800 for the memory cache. Loading uses 3 threads at
		// priority NORM_PRIORITY - 2, that is 5 - 2 = 3, taken in FIFO order. The memory cache is
		// an LRU of 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache allows 50 * 1024 * 1024 =
		// 52,428,800 bytes and 100 files, named from the URI's hash code.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				MyApplacation.this).memoryCacheExtraOptions(480, 800)
				// 线程池内加载的数量
				.threadPoolSize(3)
				// 线程优先级
				.threadPriority(Thread.NORM_PRIORITY - 2)//
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))// 缓存大小
				.memoryCacheSize(2 * 1024 * 1024)// 缓存到内存的最大数据
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50 * 1024 * 1024) // 最大缓存的内容
				.diskCacheFileCount(100)
				// 缓存到本地最大的图片数量

				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())// 用URI的hashCode命名缓存文件
				.imageDownloader(new BaseImageDownloader(MyApplacation.this)) // 图片加载过程
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();

		// This global init has to run before any image is loaded through
		// ImageLoader.getInstance().
		ImageLoader.getInstance().init(config);// 全局初始化此配置
	}
}
