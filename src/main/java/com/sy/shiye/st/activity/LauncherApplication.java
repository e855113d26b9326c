/*
 * Splash screen that decides where a launch goes. onCreate shows a full-screen image and records
 * startTime, then initComponets loads the logo, sends a CA-version request and runs
 * runLaunchSequence. After that it resets session cookies and starts a cache-clearing thread.
 * runLaunchSequence either resets the skin on a new version code, fetches a launcher picture when
 * no saved credentials exist, or logs in with stored or passed credentials; the callbacks then go
 * on to loginXmpp, requestUserResource or sendSkipMessage. Every exit goes through handler
 * messages held back until at least three seconds after startTime.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DownloadCompleteListener;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.task.ConnecService;
import com.sy.shiye.st.xmpp.task.LoginTask;
import com.sy.shiye.st.util.RequestParamUtil;

import java.io.File;

@SuppressLint("HandlerLeak")
public class LauncherApplication extends BaseActivity {

	private ImageView splashImage;
	/**
	 * Set in onCreate before initComponets runs; finishAfterSplash and sendSkipMessage measure the
	 * minimum splash time from it.
	 */
	long startTime;
	String launchType;
	DownloadCompleteListener statusCallback = new SessionClearCallback(this);
	Handler handler = new LaunchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashImage = new ImageView(LauncherApplication.this);
		splashImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(splashImage);

		startTime = System.currentTimeMillis();

		initComponets();
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
		if (getIntent().getExtras() != null) {
			launchType = getIntent().getExtras().getString("type");
		}
		new Thread(new CacheClearTask(LauncherApplication.this)).start();
	}

	private void runLaunchSequence() {
		// A stored SKIN_ISFIRST different from the current version code marks the first launch of
		// this version. The code is stored, the skin is reset to "skin1", and message 2 is sent
		// after 3000 ms without any login.
		if (SharedPrefsUtil.getInt2(getApplicationContext(), "SKIN_FILE", "SKIN_ISFIRST") != CommonUtils
				.getVersionCode(getApplicationContext())) {
			SharedPrefsWriter.putInt(getApplicationContext(), "SKIN_FILE", "SKIN_ISFIRST",
					CommonUtils.getVersionCode(getApplicationContext()));
			SharedPrefsWriter.putString(getApplicationContext(), "SKIN_FILE", "SKIN_INDEX",
					"skin1");
			Message msg = Message.obtain();
			msg.what = 2;
			handler.sendMessageDelayed(msg, 3000);
		} else {
			String pwd, tel, tup, flag;
			int flagId;

			// Credentials come from the "userInfo" bundle when the isLoginFlag extra is present.
			// If a MainTabActivity is already on the stack, flagId becomes 10 and a
			// SkinBroadcastTask is posted after 2 s, once for each match.
			if (this.getIntent().getStringExtra("isLoginFlag") != null) {
				Bundle bun = this.getIntent().getBundleExtra("userInfo");
				pwd = bun.getString("pwd");
				tel = bun.getString("phone");
				tup = bun.getString("userId");
				flag = bun.getString("loginFlag");
				flagId = 11;
				
				for (int i = 0; i < AppConfig.getActivityStack().size(); i++) {
					if (AppConfig.getActivityStack().get(i) instanceof MainTabActivity) {
						flagId = 10;
						handler.postDelayed(new SkinBroadcastTask(LauncherApplication.this), 2000);
					}
				}
			} else {
				pwd = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
						"USER_PWD");
				tel = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
						"USER_EMAIL");
				tup = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
						"USER_ID");
				flag = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
						"LOGIN_FLAG");
				flagId = 11;
			}

			// If any credential is empty, only the launcher picture is requested. The size
			// parameter is "3" for widths of 720 px or more, "2" for 540 to 719, and "1" below
			// 540.
			if (CommonUtils.isEmpty(pwd) || CommonUtils.isEmpty(tel) || CommonUtils.isEmpty(tup)) {
				String size = "";
				if (screenWidth >= 720) {
					size = "3";
				} else if (screenWidth >= 540 && screenWidth < 720) {
					size = "2";
				} else if (screenWidth < 540) {
					size = "1";
				}

				new JSONObjectAsyncTasker(LauncherApplication.this,
						UrlConstants.loadPicUrl, new LauncherLogoCallback(
								LauncherApplication.this), false)
						.execute(RequestParamUtil.toMap(new String[] { "size" },
								new String[] { size }));

				finishAfterSplash();
			} else {
				String loginType = "";
				// loginType is "0" for an email address and "1" for a phone number; anything else
				// is sent as an empty string.
				if (tel.contains("@")) {
					loginType = "0";
				} else if (AppConfig.isPhone(tel)) {
					loginType = "1";
				}

				new JSONObjectAsyncTasker(
						LauncherApplication.this,
						UrlConstants.userLoginUrl,
						new LoginResultCallback(LauncherApplication.this,
								flag, tel, pwd, flagId),
						false)
						.execute(RequestParamUtil.toMap(new String[] { "email", "password",
										"loginFlag", "loginType", "token" },
										new String[] {
												tel.replace("@", "*"),
												CryptoUtils.digestHex(pwd, false),
												flag,
												loginType,
												CommonUtils.isEmpty(SharedPrefsUtil.getString2(
																getApplicationContext(),
																"DEVICE_TOKEN",
																"DEVICE_TOKEN")) ? ""
														: SharedPrefsUtil.getString2(
																getApplicationContext(),
																"DEVICE_TOKEN",
																"DEVICE_TOKEN") }));
			}
		}

		// These HttpUtil values and the news-id cache thread run on every branch above, including
		// the skin-reset path.
		HttpUtil.setRequestCount(5000);
		HttpUtil.setRetryCount(60000);
		HttpUtil.setErrorCount(30000);

		new Thread(new NewsIdsCacheTask(LauncherApplication.this)).start();

		AppConfig.setRecording(true);
	}

	static void loginXmpp(LauncherApplication application, String userName, String password, int flagId) {
		AccountConfig config = new AccountConfig();
		config.setHost(UrlConstants.serverHost);
		config.setPort(UrlConstants.xmppPort);
		config.setDomain(UrlConstants.imHost);
		// An existing connection is closed first so that connect starts a fresh session with this
		// config.
		if (XmppConnectionManager.getInstance().getConnection().isConnected()) {
			XmppConnectionManager.getInstance().getConnection().disconnect();
		}
		XmppConnectionManager.getInstance().connect(config);
		// The credentials are placed on the config after connect and before LoginTask uses it; the
		// username gets the same "@" to "*" change as the HTTP login.
		config.setPassword(CryptoUtils.digestHex(password, false));
		config.setUserName(userName.replace("@", "*"));
		config.setSecure(false);
		new LoginTask(application, config, new ScreenDensityCallback(application, flagId)).execute(new String[0]);
	}

	final void finishAfterSplash() {
		// Keeps the splash up for at least 3000 ms. For example, if 1200 ms have passed, message 1
		// is delayed by 1800 ms; after 3000 ms it is sent at once.
		long timeSpent = System.currentTimeMillis() - startTime;
		if (timeSpent < 3000) {
			Message msg = Message.obtain();
			msg.what = 1;
			handler.sendMessageDelayed(msg, 3000 - timeSpent); // 等三秒后进
		} else {
			handler.sendEmptyMessage(1); // 马上进
		}
	}

	@Override
	protected void initComponets() {
		// The bundled image is set first so something shows while the saved launcher logo, if any,
		// loads over it.
		splashImage.setImageBitmap(BitmapUtil2.readBitmap(
				getApplicationContext(), R.drawable.com));

		if (!CommonUtils.isEmpty(SharedPrefsUtil.getString2(getApplicationContext(), "LAUNCHER_INFO",
				"LAUNCHER_LOGO"))) {
			getApplicationContext();
			ImageLoaderHelper.displayImage(
					splashImage,
					SharedPrefsUtil.getString2(getApplicationContext(), "LAUNCHER_INFO",
							"LAUNCHER_LOGO"));
		}

		File caDirectory = new File(AppConfig.caDir);
		// Defaults to "CA_SHIYE" unless the CA directory lists at least one file. In that case the
		// first listed file name, with the ".cer" pattern removed, is reported to the server.
		String caName = "CA_SHIYE";
		if (!(!caDirectory.exists() || caDirectory.listFiles() == null || caDirectory
				.listFiles().length == 0)) {
			caName = caDirectory.listFiles()[0].getName().replaceAll(".cer", "");
		}

		new JSONObjectAsyncTasker(
				LauncherApplication.this,
				UrlConstants.cAcerVersionUrl,
				new CaStatusCallback(LauncherApplication.this),
				false).execute(RequestParamUtil.toMap(new String[] { "ca_name" },
				new String[] { caName }));

		// Called last, so the CA request is already queued before the login flow starts.
		runLaunchSequence();
	}

	@Override
	protected void addListener() {
	}

	/**
	 * Message 0 carries skipFlag in arg1 and is held back by the same three-second minimum as
	 * finishAfterSplash.
	 */
	static void sendSkipMessage(LauncherApplication application, int skipFlag) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.arg1 = skipFlag;
		String skipLog = "skipFlag----" + skipFlag;
		if (System.currentTimeMillis() - application.startTime < 3000L) {
			application.handler.sendMessageDelayed(msg, 3000L - (System.currentTimeMillis() - application.startTime));
		} else {
			application.handler.sendMessage(msg);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			// Back on the splash screen stops ConnecService and kills the whole process instead of
			// only finishing the activity.
			Intent intent = new Intent(this, ConnecService.class);
			this.stopService(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Requests the start-up data for the saved user id with the given size bucket and zipFlag "1".
	 * HomeDataParser parses the reply, and AfterSyncCallback receives it along with flagId.
	 */
	static void requestUserResource(LauncherApplication application, String size, int flagId) {
		new JSONObjectAsyncTasker(application, UrlConstants.startUrl,
				new AfterSyncCallback(application, flagId), new HomeDataParser(application),
				false)
				.execute(RequestParamUtil.toMap(new String[] { "userId", "size", "zipFlag" },
						new String[] {
								SharedPrefsUtil.getString2(application.getApplicationContext(), "USER_INFO", "USER_ID"),
								size,
								"1" }));
	}
}
