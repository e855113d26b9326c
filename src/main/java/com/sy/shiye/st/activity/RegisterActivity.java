/*
 * Phone-number registration: the user asks for an SMS code, then submits phone, password and code.
 * requestValidateCode sends the phone to the code URL, and startCountdown runs a Timer whose task
 * works with CountdownHandler and the countdown field, which starts at 60. clearTimer and
 * clearTimerTask reset the fields so that a later startCountdown can schedule again.
 * submitRegister posts the password as a digest of its DES encryption together with the phone and
 * code, then disables the submit button. loginAfterRegister connects to the XMPP server and logs
 * in with credentials read from shared preferences.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.task.LoginTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 * 
 */
public class RegisterActivity extends BaseActivity {

	private RelativeLayout rootLayout;// 根布局
	private ScrollView scrollView;// 滚动控件
	private ImageButton backButton;// 返回按钮
	EditText phoneEdit;// 手机号码输入框
	ImageView showPwdIcon;// 显示密码图标
	EditText passwordEdit;// 密码输入框
	TextView codeButton;// 获取验证码按钮
	private TextView dealLink;// 用户协议链接
	private TextView privacyLink;// 隐私声明链接
	EditText codeEdit;// 验证码输入框
	TextView submitButton;// 提交按钮

	/**
	 * Seconds left before the code button can be used again; starts at 60 and is driven by the
	 * timer task through the handler.
	 */
	int countdown = 60;// 验证码重新获取倒计时
	Timer timer;// 计时器对象
	TimerTask timerTask;// 定时器任务

	/** 清除计时器 **/
	static void clearTimer(RegisterActivity activity) {
		// Only drops the reference; startCountdown decides whether to start by checking timerTask,
		// not timer.
		activity.timer = null;
	}

	/** 清除定时器任务 **/
	static void clearTimerTask(RegisterActivity activity) {
		// Nulling timerTask is what lets startCountdown begin a new countdown; while it is
		// non-null, further calls do nothing.
		activity.timerTask = null;
	}

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置软键盘状态
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.user_register);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();
	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		showPwdIcon = (ImageView) findViewById(R.id.eye_icon);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		codeButton = (TextView) findViewById(R.id.code_btn);
		dealLink = (TextView) findViewById(R.id.deal_link);
		privacyLink = (TextView) findViewById(R.id.privacy_link);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		submitButton = (TextView) findViewById(R.id.reset_btn);
		
		// The title bar is one eleventh of the screen height with integer division; e.g. a
		// screenHeight of 1920 gives 174 px.
		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, screenHeight / 11);
		rootLayout.setLayoutParams(rootParams);
		
		LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.setLayoutParams(scrollViewParams);

		// 设置超链接文本
		dealLink.setText(Html.fromHtml("<u>" + this.getResources().getString(R.string.register_regulation1) + "</u>"));
		// Wrapping the string in <u> through Html.fromHtml underlines it so it reads as a link.
		privacyLink.setText(Html.fromHtml("<u>" + this.getResources().getString(R.string.register_regulation3) + "</u>"));
		
		// 设置背景色
		rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		codeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_codebtnbg2"));
		submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
		
		((TextView) findViewById(R.id.title_tv)).setText(this.getResources().getString(R.string.user_register));
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new RegisterBackListener(this));
		// 提交按钮
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		// 验证码获取按钮
		codeButton.setOnClickListener(new RegisterCodeRequestListener(this));
		// 用户协议链接
		dealLink.setOnClickListener(new RegisterDealOpenListener(this));
		// 隐私声明链接
		privacyLink.setOnClickListener(new RegisterSmsOpenListener(this));
		// 显示隐藏密码
		showPwdIcon.setOnClickListener(new PasswordVisibilityListener(this));
	}

	/** 验证码获取倒计时 **/
	Handler handler = new CountdownHandler(this);

	/**
	 * Cancelling the timer stops the task from firing into the handler after the screen is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/** 启动倒计时 **/
	static void startCountdown(RegisterActivity activity) {
		// The timerTask guard prevents a second Timer while a countdown runs; the first tick comes
		// after 100 ms, then one every 1000 ms.
		if (activity.timerTask == null) {
			activity.timerTask = new CountdownTask2(activity);
			activity.timer = new Timer();
			activity.timer.schedule(activity.timerTask, 100L, 1000L);
		}
	}

	/** 手机获取键盘事件 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean sendKey = false;
		// 按下返回键
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			// 卡片式切换动画
			this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
			sendKey = true;
		} else {
			sendKey = super.onKeyDown(keyCode, event);
		}

		return sendKey;
	}

	/** 获取验证码 **/
	static void requestValidateCode(RegisterActivity activity, String phone) {
		// Sends only the phone number; the response is handled by SendCodeCallback2.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity, UrlConstants.pushValidateCodeUrl,
				new SendCodeCallback2(activity), true);
		task.execute(RequestParamUtil.toMap(
				new String[] {"phone"},
				new String[] {phone}
		));
	}

	/** 提交注册 **/
	static void submitRegister(RegisterActivity activity, String password, String phone, String validateCode) {
		PostImgAsyncTasker task = new PostImgAsyncTasker(activity, UrlConstants.userRegisterUrl,
				new RegisterCallback(activity, phone, password));
		// The password is sent as CryptoUtils.digestHex of its DES encryption rather than as
		// typed, while phone and code go as entered.
		task.execute(RequestParamUtil.toNameValuePairs(
				new String[] {"password", "phone", "validateCode"},
				new String[] {CryptoUtils.digestHex(CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"), false),
						phone, validateCode}
		));
		// The button is disabled right after the request is queued, so repeated taps do not send
		// duplicate registrations.
		activity.submitButton.setEnabled(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 注册成功后登录消息服务 **/
	static void loginAfterRegister(RegisterActivity activity) {
		AccountConfig config = new AccountConfig();
		config.setHost(UrlConstants.serverHost);
		config.setPort(UrlConstants.xmppPort);
		config.setDomain(UrlConstants.imHost);
		// The connection is opened with host, port and domain before any credentials are checked.
		XmppConnectionManager.getInstance().connect(config);
		String password = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_PWD");
		String email = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
		String userId = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		// Login runs only when the saved password, email and user id are all non-empty; otherwise
		// the connection stays open without a login.
		if (!CommonUtils.isEmpty(password) && !CommonUtils.isEmpty(email) && !CommonUtils.isEmpty(userId)) {
			config.setPassword(CryptoUtils.digestHex(password, false));
			config.setUserName(email.replace("@", "*"));
			config.setSecure(false);
			new LoginTask(activity, config, new WxLoginCallback(activity)).execute();
		}
	}
	
}
