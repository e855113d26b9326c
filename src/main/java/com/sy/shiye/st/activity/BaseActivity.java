/*
 * Shared base for the app's screens: onCreate records the activity in AppConfig's stack, measures
 * the screen and passes the metrics to HttpUtil, starts push and analytics, and builds two
 * reusable loading indicators, a cloud dialog and a thin progress bar at the top. Subclasses
 * implement initComponets and addListener, and they use showProgressDialog, dismissProgressDialog
 * and the toast helpers, which all go through baseHandler. onStop and onResume cooperate through
 * AppConfig's recording flag and last timestamp to detect a return from the background. onResume
 * and onPause pair the registration of the notification receiver.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.service.NotificationReciver;
import com.sy.shiye.st.ui.LoadingView;
import com.sy.shiye.st.ui.LoopBarView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.AppUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DisplayUtil;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.ToastHelper;
import com.sy.shiye.st.util.share.WeiboAuthHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Display density scale from DisplayMetrics; for example, 2.0 means one dp is two pixels. It
	 * sizes the progress bar.
	 */
	protected float density;
	
	public int screenWidth;// 屏幕宽度
	public int screenHeight;// 屏幕高度，减去状态栏高度
	
	protected TextView dialogMyTextView; // 载入提示文字
	protected Dialog cloudDialog; // 载入环形云提示
	protected Dialog progressBarDialog; // 载入进度条
	
	/**
	 * Non-null only between onResume and onPause. The null checks in both methods keep
	 * registration and unregistration paired, so each resume registers a fresh receiver.
	 */
	private NotificationReciver notiferRecevier;
	
	LoadingView loadingView; // 自定义载入环形云
	LoopBarView loopBarView; // 自定义载入进度条
	
    long endTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Clears the window background drawable so only the layout's own background is drawn.
		getWindow().setBackgroundDrawable(null);
		AppConfig.addActivity(this); // 把Activity存入栈,方便做程序退出
		// Must run before initProgressBarDialog, which sizes and places the bar from density and
		// screenHeight; while these fields are still zero, the bar would get zero height.
		getScreenMatric(); // 获取屏幕宽高和密度
		registerUmeng(); // 注册友盟推送服务
		// Created on the main thread, so runnables posted to it run on the UI thread. It must
		// exist before any showProgressDialog or toast call.
		baseHandler = new Handler(); // 初始化handler
		initCloudDialog(); // 初始化载入环形云
		initProgressBarDialog(); // 初始化载入进度条
		ImageLoaderHelper.init();
		
		MobclickAgent.setDebugMode(false);     // 关闭调试模式
    	MobclickAgent.openActivityDurationTrack(false);  // 禁止默认的页面统计方式
    	
    	MobclickAgent.updateOnlineConfig(this);  // 在线参数配置
	}
	
	
	// 初始化载入动画
	private void initCloudDialog() {
		
		cloudDialog = new Dialog(this, R.style.login_dialog);
		cloudDialog.setCanceledOnTouchOutside(false);
		View cloudDialogView = LayoutInflater.from(this).inflate(R.layout.login_dialog, null);
		cloudDialog.setContentView(cloudDialogView);
		
		loadingView = (LoadingView) cloudDialogView.findViewById(R.id.login_dialog_loadingView);
		// The animation is prepared and started once here, while the dialog is still hidden;
		// onBackPressed later hides and stops it.
		loadingView.prepare();
		loadingView.start();
		
		dialogMyTextView = (TextView) cloudDialogView.findViewById(R.id.login_dialog_text);
	}
	
	
	// 初始化载入进度条
	@SuppressLint("InlinedApi")
	private void initProgressBarDialog() {
		
		progressBarDialog = new Dialog(this, R.style.progressbar_dialog);
		Window barWindow = progressBarDialog.getWindow();
		barWindow.getDecorView().setPadding(0, 0, 0, 0);
		
		WindowManager.LayoutParams params = barWindow.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The bar is three dp tall: on a 2.0 density screen params.height is 6 pixels, and the
		// LoopBarView below uses the same height.
		params.height = (int) (density * 3);
		params.gravity = Gravity.TOP;
		// Offset from the top by an eleventh of the usable height; for example, 1760 / 11 gives
		// 160 pixels with integer division.
		params.y = screenHeight / 11;
		// FLAG_NOT_TOUCH_MODAL lets touches outside the bar reach the activity underneath, so the
		// screen stays usable while the bar shows.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		barWindow.setAttributes(params);
		
		progressBarDialog.setCanceledOnTouchOutside(false);
		
		loopBarView = new LoopBarView(this);
		loopBarView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 3)));
		progressBarDialog.setContentView(loopBarView);
	}
	
	// 注册友盟推送服务
	private void registerUmeng(){
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		mPushAgent.enable(UILApplication.registerCallback);
		mPushAgent.setMergeNotificaiton(false);
		mPushAgent.setNotificaitonOnForeground(true);
		
		String testDevice = "" + SharedPrefsUtil.getString2(getApplicationContext(), 
				"DEVICE_TOKEN", "DEVICE_TOKEN");
		// The registration id is stored only when no token is saved yet, so this code never
		// overwrites an existing DEVICE_TOKEN entry.
		if(CommonUtils.isEmpty(SharedPrefsUtil.getString2(getApplicationContext(), 
				"DEVICE_TOKEN", "DEVICE_TOKEN"))){
			SharedPrefsWriter.putString(getApplicationContext(), 
					"DEVICE_TOKEN", "DEVICE_TOKEN", UmengRegistrar.getRegistrationId(this));
		}
	}

	// 获取屏幕宽，高(除去状态栏)，密度
	private void getScreenMatric() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Usable height excludes the status bar; for example, a 1920 pixel display with a 75 pixel
		// status bar gives 1845.
		screenHeight = dm.heightPixels - DisplayUtil.getStatusBarHeight(this);
		density = dm.density;
		
		// HttpUtil receives the same metrics, so each newly created activity sets them again.
		HttpUtil.setScale(density);
		HttpUtil.setScreenWidth(screenWidth);
		HttpUtil.setScreenHeight(screenHeight);
	}

	public void showShortMsg(String str) {
		ToastHelper.showToast(this, baseHandler, str);
	}

	public void showLongMsg(String str) {
		ToastHelper.showToast(this, baseHandler, str);
	}

	public void showProgressDialog(String title, String msg, boolean isCancel, boolean isBarDialog) {
		// The bar path shows the dialog at once and restarts the animation from its reset state,
		// so it must be called on the UI thread. The cloud path is posted to baseHandler and runs
		// on a later turn of the main loop.
		if (isBarDialog) { // 使用载入进度条
			progressBarDialog.show();
			loopBarView.reset();
			loopBarView.setRunning(true);
		} else { // 使用载入环形云
			baseHandler.post(new ShowLoadingDialogRunnable(this, msg));
		}
    }
	
	public void showProgressDialog(String title, String msg, boolean isCancel) {
        baseHandler.post(new ShowLoadingDialogAltRunnable(this, msg));
    }

	public void dismissProgressDialog() {
	        // Posted like the show runnables, so a dismiss issued right after a show runs after
	        // it, in queue order.
	        baseHandler.post(new HideLoadingDialogRunnable(this));
	}
	
	public Handler getBaseHandler() {
		return baseHandler;
	}

	/**
	 * Replacing the handler redirects later toasts and dialog runnables; runnables already posted
	 * stay on the old handler.
	 */
	public void setBaseHandler(Handler baseHandler) {
		this.baseHandler = baseHandler;
	}

	public Handler baseHandler;// 全局handler

	protected abstract void initComponets();

	protected abstract void addListener();

	public void finishActivity() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back first closes whichever loading indicator is visible, the bar before the cloud, and
		// finishes the activity only when neither is showing.
		if(progressBarDialog != null && progressBarDialog.isShowing()) {
			progressBarDialog.dismiss();
			loopBarView.setRunning(false);
		}else {
			if(cloudDialog != null && cloudDialog.isShowing()) {
				cloudDialog.dismiss();
				loadingView.setVisibility(View.GONE);
				loadingView.setRunning(false);
			}else {
				// finishActivity is public and can be overridden, so subclasses can change what
				// back does when no dialog is up.
				finishActivity();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(getPackageName());
		MobclickAgent.onResume(this);
		
		AppConfig.setCurrentActivity(this); // 记录当前界面
		
		if(notiferRecevier == null){
			notiferRecevier = new NotificationReciver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.sy.shiye.st.notiferreciver");
			registerReceiver(notiferRecevier, filter);
		}
		
		// A false flag means onStop saw the app leave the foreground. The first activity to resume
		// sets the flag back, so this block runs once per return.
		if(!AppConfig.isRecording()){
			AppConfig.setRecording(true);
			
			// 程序进入后台超过30分钟，则重新初始化连接
			if(System.currentTimeMillis() - AppConfig.getLastTimestamp() > 1800000) {
				HttpUtil.recreatePooledClient();
			}

			// The chat connection is reconnected only when chat is enabled and notification mode
			// is off.
			if(AppConfig.isChatEnabled() && !AppConfig.isNotifyEnabled()){
				XmppConnectionManager.monitor.reconnect();
			}
		}
		
		String flag  = getIntent().getStringExtra("isLoginFlag");
		// Any non-null isLoginFlag extra, whatever its value, finishes every stacked activity
		// except instances of LauncherApplication and MainTabActivity. This includes the current
		// activity if it is neither.
		if(flag != null) {
			// 关闭除LauncherApplication和MainTabActivity外的所有Activity界面
			if(AppConfig.getActivityStack() != null && AppConfig.getActivityStack().size() > 0) {
				for (int i = 0; i < AppConfig.getActivityStack().size(); i++) {
					Activity activity = (Activity) AppConfig.getActivityStack().get(i);
					if(activity instanceof LauncherApplication
							|| activity instanceof MainTabActivity) {
						continue;
					}
					activity.finish();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(getPackageName());
		MobclickAgent.onPause(this);
		
		if(notiferRecevier != null){
			unregisterReceiver(notiferRecevier);
			notiferRecevier = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Showing dialogs are dismissed before super.onDestroy so that their windows are not left
		// attached to a destroyed activity.
		if (progressBarDialog != null && progressBarDialog.isShowing()) {
			progressBarDialog.dismiss();
		}
		if (cloudDialog != null && cloudDialog.isShowing()) {
			cloudDialog.dismiss();
		}
		super.onDestroy();
		
		dismissProgressDialog();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// 程序进入后台时记录时间
        if(!AppUtils.isAppOnForeground(this)){
            AppConfig.setRecording(false);
            AppConfig.setLastTimestamp(System.currentTimeMillis());
            Log.e("ddd", "假死了");
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Forwards every result to WeiboAuthHelper, so a Weibo login started from any screen
		// receives its result.
		WeiboAuthHelper.onActivityResult(requestCode, resultCode, data);
	}
}
