/*
 * Application entry point that runs before any activity. It configures Universal Image Loader once
 * for the whole app, installs CrashHandler and sets up the Umeng PushAgent with message,
 * notification-click, register and unregister handlers. The register and unregister callbacks are
 * kept in public static fields so other classes can reach them.
 */
package com.sy.shiye.st.activity;

import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sy.shiye.st.util.CrashHandler;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

/**
 * UIL加载图片入口
 * 
 */
public class UILApplication extends Application {
	
	private PushAgent pushAgent;
	public static IUmengRegisterCallback registerCallback;
	public static IUmengUnregisterCallback unregisterCallback;
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Images are cached in memory and on disk and decoded as RGB_565 at 2 bytes per pixel
		// instead of 4 for ARGB_8888; IN_SAMPLE_INT downsamples by a whole-number factor.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true) // 缓存至内存
				.cacheOnDisc(true) // 缓存至sd卡
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置最低配置
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// Memory-cached bitmaps are capped at 480x800, four loader threads run below normal
		// priority, and only one size per image is kept in a weak-reference memory cache.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(4)// 线程池
														// 内加载的数量
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
			.threadPriority(Thread.NORM_PRIORITY - 2)//设置线程的优先级
			.defaultDisplayImageOptions(defaultOptions)
			.discCacheSize(50 * 1024 * 1024)
			.build();

		// Must run before any ImageLoader use; doing it in Application.onCreate puts it ahead of
		// every activity.
		ImageLoader.getInstance().init(config); // 全局初始化此配置
		
		// 初始化异常处理
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
		
		// Umeng推送
		pushAgent = PushAgent.getInstance(this);
		// Debug mode is turned off for the push agent.
		pushAgent.setDebugMode(false);

		// 自定义消息处理
		PushMessageHandler messageHandler = new PushMessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);

		// 通知点击处理
		PushClickHandler notificationClickHandler = new PushClickHandler(this);
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		
		/**
		 * 注册推送服务，每次调用register方法都会回调该接口
		 */
		registerCallback = new PushRegisterCallback(this);
		// The same instance stored in the static field is the one registered with the agent.
		pushAgent.setRegisterCallback(registerCallback);
		
		/**
		 * 反注册推送服务，成功调用unregister函数后回调该接口
		 */
		unregisterCallback = new PushUnregisterCallback(this);
		pushAgent.setUnregisterCallback(unregisterCallback);
	}
}
