/*
 * Runs the login screen. onCreate binds the views, wires the listeners and starts a background
 * request to UrlConstants.sinaShareUrl whose result goes to SinaShareCallback. The static login
 * method handles account-and-password login: it signals loginHandler, then posts the account, the
 * password run through CryptoUtils.desEncrypt and digestHex, and any stored device token. WeChat
 * login returns through onResp, which exchanges the authorization code for an access token.
 * requestWeixinUserInfo then asks for the profile. The helpers are static and take the activity,
 * so listener and callback classes can reach its fields.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForWx;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Implements IWXAPIEventHandler so that the WeChat SDK can pass results to onReq and onResp
 * whenever handleIntent runs in initComponets or onNewIntent.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {

	String userEmail;
	String userPassword;
	String wxAccessToken;
	String wxOpenId;

	Bitmap avatarBitmap;

	private ScrollView loginScrollView;
	private RelativeLayout titleLayout;
	private ImageButton backButton;
	private TextView forgotPasswordText;

	EditText accountEdit;
	EditText passwordEdit;
	CircleImageView avatarImage;

	TextView registerButton;
	TextView loginButton;
	TextView wechatLoginText;
	TextView qqLoginText;

	IWXAPI wxApi;

	/**
	 * login sends this handler message 0 just before it starts the request; what the message does
	 * is decided by LoginRefreshHandler.
	 */
	Handler loginHandler = new LoginRefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can still
		// bring the inputs into view; STATE_HIDDEN keeps the keyboard closed when the screen first
		// appears.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.login);
		initComponets();
		addListener();
		createXmppConfig();
		// The tasker gets an array holding one null map, so this request carries no parameters;
		// its last flag is false, while the login and WeChat requests pass true.
		new JSONObjectAsyncTasker(this, UrlConstants.sinaShareUrl,
				new SinaShareCallback(this), false).execute(new HashMap[] { null });
	}

	@Override
	protected void initComponets() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		loginScrollView = (ScrollView) this.findViewById(R.id.login_page);
		backButton = (ImageButton) this.findViewById(R.id.left_but);
		wechatLoginText = (TextView) findViewById(R.id.login_wechat);
		qqLoginText = (TextView) findViewById(R.id.login_qq);
		accountEdit = (EditText) findViewById(R.id.account_input);
		passwordEdit = (EditText) findViewById(R.id.password_input);
		forgotPasswordText = (TextView) findViewById(R.id.forgot_password);
		loginButton = (TextView) findViewById(R.id.have_account);
		avatarImage = (CircleImageView) findViewById(R.id.avatar);
		registerButton = (TextView) findViewById(R.id.login_submit);

		this.forgotPasswordText.setText(Html.fromHtml("<u>"
				+ this.getResources().getString(R.string.forgot_password)
				+ "</u>"));
		// The title takes 2.5/11 of screenHeight, which on a 1920-pixel-tall screen is close to
		// 436 pixels.
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (screenHeight / 11 * 2.5)));

		loginScrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		titleLayout.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_login_topbg"));
		registerButton.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_transaction_buy_bg"));

		// registerApp must get the same id that createWXAPI got. handleIntent then hands any
		// WeChat result carried by the launch intent to this activity's callbacks.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		wxApi.registerApp("YOUR_WX_APP_ID");
		wxApi.handleIntent(getIntent(), this);

		// Close every other open activity so only the login screen remains
		if (AppConfig.getActivityStack().size() > 1) {
			for (Activity a : (List<Activity>) AppConfig.getActivityStack()) {
				if (!(a instanceof LoginActivity)) {
					a.finish();
				}
			}
		}
	}

	static AccountConfig createXmppConfig() {
		AccountConfig config = new AccountConfig();
		config.setHost(UrlConstants.serverHost);
		config.setPort(UrlConstants.xmppPort);
		config.setDomain(UrlConstants.imHost);
		return config;
	}

	@Override
	protected void addListener() {
		// The field names do not match the roles. registerButton is the login_submit view and gets
		// LoginSubmitClickListener; loginButton is the have_account view and gets
		// LoginRegisterClickListener.
		this.backButton.setOnClickListener(new LoginExitClickListener(this));
		this.forgotPasswordText
				.setOnClickListener(new LoginForgotPsClickListener(this));
		this.registerButton
				.setOnClickListener(new LoginSubmitClickListener(this));
		this.loginButton
				.setOnClickListener(new LoginRegisterClickListener(this));
		this.accountEdit.addTextChangedListener(new LoginAvatarWatcher(this));
		wechatLoginText.setOnClickListener(new WechatLoginClickListener(this));
		qqLoginText.setOnClickListener(new SinaLoginClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition(R.anim.scroll_enter, R.anim.scroll_exit);
			return true;
		}
		return false;
	}

	static void login(LoginActivity activity, String account, String password,
			String loginFlag, String loginType) {
		JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(activity,
				UrlConstants.userLoginUrl, new LoginResponseCallback(activity, account,
						password, loginFlag), true);
		HttpUtil.recreatePooledClient();
		// Message 0 is queued before execute, so the handler always sees it before the response
		// callback can run on the main thread.
		activity.loginHandler.sendEmptyMessage(0);
		// Login types other than "1" send '@' in the account as '*'
		if ("0".equals(loginType)) {
			// The device token is read twice. A missing or empty value is sent as "" rather than
			// whatever getString2 returned.
			tasker.execute(RequestParamUtil.toMap(new String[] { "email",
					"password", "loginFlag", "loginType", "token" },
					new String[] {
							account.replace("@", "*"),
							CryptoUtils.digestHex(CryptoUtils.desEncrypt(password,
									"YOUR_PASSWORD_KEY"), false),
							loginFlag,
							loginType,
							CommonUtils.isEmpty(SharedPrefsUtil.getString2(
									activity.getApplicationContext(),
									"DEVICE_TOKEN", "DEVICE_TOKEN")) ? ""
									: SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"DEVICE_TOKEN", "DEVICE_TOKEN") }));
		} else if ("1".equals(loginType)) {
			tasker.execute(RequestParamUtil.toMap(new String[] { "email",
					"password", "loginFlag", "loginType", "token" },
					new String[] {
							account,
							CryptoUtils.digestHex(CryptoUtils.desEncrypt(password,
									"YOUR_PASSWORD_KEY"), false),
							loginFlag,
							loginType,
							CommonUtils.isEmpty(SharedPrefsUtil.getString2(
									activity.getApplicationContext(),
									"DEVICE_TOKEN", "DEVICE_TOKEN")) ? ""
									: SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"DEVICE_TOKEN", "DEVICE_TOKEN") }));
		} else {
			tasker.execute(RequestParamUtil.toMap(new String[] { "email",
					"password", "loginFlag", "token" },
					new String[] {
							account.replace("@", "*"),
							CryptoUtils.digestHex(CryptoUtils.desEncrypt(password,
									"YOUR_PASSWORD_KEY"), false),
							loginFlag,
							CommonUtils.isEmpty(SharedPrefsUtil.getString2(
									activity.getApplicationContext(),
									"DEVICE_TOKEN", "DEVICE_TOKEN")) ? ""
									: SharedPrefsUtil.getString2(
											activity.getApplicationContext(),
											"DEVICE_TOKEN", "DEVICE_TOKEN") }));
		}
	}

	/**
	 * Applies one enabled state to all four action views: the submit view, both third-party login
	 * views and the have-account view.
	 */
	static void setButtonsEnabled(LoginActivity activity, boolean enabled) {
		activity.registerButton.setEnabled(enabled);
		activity.wechatLoginText.setEnabled(enabled);
		activity.qqLoginText.setEnabled(enabled);
		activity.loginButton.setEnabled(enabled);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before the WeChat SDK reads it.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK starts the token exchange; a cancel, a denial or any other code goes to
		// default. Every path finishes this activity after the switch.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// The cast assumes a successful result is a SendAuth.Resp. Its code is sent to
			// weixinAccessTokenUrl with grant_type authorization_code, and the reply goes to
			// QqLoginCallback.
			SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			String sendCode = sendResp.code;
			HttpUtil.recreatePooledClient();
			new JSONObjectAsyncTaskerForWx(this, UrlConstants.weixinAccessTokenUrl, new QqLoginCallback(
					this), true).execute(RequestParamUtil.toMap(new String[] {
					"appid", "secret", "code", "grant_type" }, new String[] {
					"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", sendCode,
					"authorization_code" }));
			break;
		default:
			break;
		}
		finish();
	}

	/**
	 * Given an access token and an openid, asks weixinUserInfoUrl for the WeChat profile and
	 * passes the reply to WechatLoginCallback.
	 */
	static void requestWeixinUserInfo(LoginActivity activity, String accessToken,
			String openId) {
		new JSONObjectAsyncTaskerForWx(activity, UrlConstants.weixinUserInfoUrl,
				new WechatLoginCallback(activity), true).execute(RequestParamUtil
				.toMap(new String[] { "access_token", "openid" }, new String[] {
						accessToken, openId }));
	}
}
