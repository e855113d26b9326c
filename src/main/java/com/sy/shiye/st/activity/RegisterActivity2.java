/*
 * Second registration step: the user enters a phone number, verification code and password, picks
 * a profession and accepts the terms. The static helpers take the activity as an argument so
 * separate listener and task classes can drive it. requestValidateCode and loadProfessions fetch
 * from the server, startCountdown runs RegisterCountdownTask once a second, and register posts the
 * form with the password encrypted and then digested. Countdown state lives in countdownTimer and
 * countdownTask, and startCountdown schedules only while countdownTask is null, so clearTimerTask
 * must run before a second countdown can start. loginXmpp connects to the messaging server and
 * logs in with credentials already saved under USER_INFO.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.StringWheelAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.WheelDialogView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.task.LoginTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 第二步注册界面
 * 
 */
public class RegisterActivity2 extends BaseActivity {

	private RelativeLayout titleBar;
	private ImageButton backButton;
	/** 手机号码输入框 */
	EditText phoneEdit;
	/** 注册按钮 */
	TextView registerButton;
	/** 密码输入框 */
	EditText passwordEdit;
	/** 验证码输入框 */
	EditText codeEdit;
	/** 获取验证码按钮 */
	TextView codeButton;
	/** 相关条款、协议文本框 */
	private TextView termsText;
	private TextView privacyText;
	/** 行业文本框 */
	TextView professionText;
	/** 同意协议按钮 */
	ImageView agreeImage;

	/** 验证码输入计时器 */
	Timer countdownTimer;
	/**
	 * Non-null while a countdown is scheduled; startCountdown uses it as its guard.
	 */
	TimerTask countdownTask;
	/** 主页面滑动效果 */
	private ScrollView scrollView;

	Dialog professionDialog;

	/** 倒计时的秒数 */
	int countdownSeconds = 60;
	/** 用户选择的行业代码 */
	String professionCode = "";
	/** 行业信息 */
	List professions = null;
	Handler handler = new MyHandler(this);

	/**
	 * 请求发送验证码
	 */
	static void requestValidateCode(RegisterActivity2 activity, String phone) {
		// Sends only the phone number, with a progress indicator; RegisterCodeResponseListener
		// handles the reply.
		new JSONObjectAsyncTasker(activity, UrlConstants.pushValidateCodeUrl,
				new RegisterCodeResponseListener(activity), true)
				.execute(new HashMap[] { RequestParamUtil.toMap(
						new String[] { "phone" }, new String[] { phone }) });
	}

	/**
	 * 提交注册信息
	 */
	static void register(RegisterActivity2 activity, String password,
			String phone, String validateCode) {
		// The listener keeps the plain password, phone and code so they are at hand when the reply
		// arrives.
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity,
				UrlConstants.userRegisterUrl, new RegisterResponseListener(activity,
						password, phone, validateCode));
		try {
			// The button is disabled before the request goes out so repeated taps do not submit
			// twice. The password is DES-encrypted with a fixed key and then passed through
			// digestHex, and professionCode is sent as "" when no profession was chosen.
			activity.registerButton.setEnabled(false);
			// 密码加密后提交
			tasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
					new String[] { "password", "phone", "validateCode",
							"professionCode" },
					new String[] {
							CryptoUtils.digestHex(CryptoUtils.desEncrypt(password,
									"ENCRYPTION_KEY_PLACEHOLDER"), false),
							phone, validateCode, activity.professionCode }) });
		} catch (Exception e) {}
	}

	/**
	 * 显示行业选择对话框
	 */
	static void showProfessionDialog(RegisterActivity2 activity,
			List professions) {
		// A null or empty list shows nothing and leaves the professions field as it was.
		if (professions != null && professions.size() != 0) {
			activity.professions = professions;
			String[] names = new String[professions.size()];
			for (int i = 0; i < names.length; i++) {
				// Each entry must be a HashMap whose "name" value is a String, or the casts throw;
				// names keep the list's order, so a wheel index points back to the same entry.
				names[i] = (String) ((HashMap) professions.get(i)).get("name");
			}
			activity.professionDialog = new Dialog(activity, R.style.WheelDialog);
			View view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.sns_formclient_chat_in_type_pic, null);
			activity.professionDialog.setContentView(view);
			WheelDialogView wheelView = (WheelDialogView) view
					.findViewById(R.id.wheel_view);
			TextView confirmText = (TextView) view.findViewById(R.id.wheel_confirm);
			TextView cancelText = (TextView) view.findViewById(R.id.wheel_cancel);
			// The confirm listener gets the names, the wheel and the full list so it can turn the
			// chosen row into its entry.
			confirmText.setOnClickListener(new ProfessionConfirmClickListener(
					activity, names, wheelView, professions));
			cancelText.setOnClickListener(new ProfessionCancelClickListener(
					activity));
			wheelView.setAdapter(new StringWheelAdapter(names, (byte) 0));
			wheelView.initItems();
			wheelView.resetSelection();
			wheelView.refreshView();
			wheelView.addChangingListener(new ProfessionWheelListener(
					activity));
			activity.professionDialog.show();
		}
	}

	/**
	 * Only nulls the field; the Timer object itself is not cancelled here.
	 */
	static void clearTimer(RegisterActivity2 activity) {
		activity.countdownTimer = null;
	}

	static void clearTimerTask(RegisterActivity2 activity) {
		// Nulling the task reopens the startCountdown guard, so the next code request can start a
		// fresh countdown.
		activity.countdownTask = null;
	}

	/**
	 * 获取行业信息
	 */
	static void loadProfessions(RegisterActivity2 activity) {
		// The request carries a null parameter map; ProfessionListResponseListener handles the
		// response.
		new JSONObjectAsyncTasker(activity, UrlConstants.professionListUrl,
				new ProfessionListResponseListener(activity), true)
				.execute(new HashMap[] { null });
	}

	/**
	 * 启动验证码倒计时
	 */
	static void startCountdown(RegisterActivity2 activity) {
		if (activity.countdownTask == null) {
			activity.countdownTask = new RegisterCountdownTask(activity);
			activity.countdownTimer = new Timer();
			// The first tick comes after 100 ms and each later tick 1000 ms after the one before.
			activity.countdownTimer.schedule(activity.countdownTask, 100L,
					1000L);
		}
	}

	/**
	 * 使用已保存的用户信息登录即时通讯服务
	 */
	static void loginXmpp(RegisterActivity2 activity) {
		// Connection settings come from UrlConstants, and the connection is opened before the
		// saved credentials are checked, so it is attempted even when no login follows.
		AccountConfig config = new AccountConfig();
		config.setHost(UrlConstants.serverHost);
		config.setPort(UrlConstants.xmppPort);
		config.setDomain(UrlConstants.imHost);
		XmppConnectionManager.getInstance().connect(config);
		String password = SharedPrefsUtil.getString2(
				activity.getApplicationContext(), "USER_INFO", "USER_PWD");
		String email = SharedPrefsUtil.getString2(
				activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
		String userId = SharedPrefsUtil.getString2(
				activity.getApplicationContext(), "USER_INFO", "USER_ID");
		// Login runs only when the saved password, email and user id are all non-empty.
		if (!CommonUtils.isEmpty(password) && !CommonUtils.isEmpty(email)
				&& !CommonUtils.isEmpty(userId)) {
			config.setPassword(CryptoUtils.digestHex(password, false));
			config.setUserName(email.replace("@", "*"));
			config.setSecure(false);
			new LoginTask(activity, config, new RegisterXmppLoginListener(
					activity)).execute(new String[0]);
		}
	}

	/**
	 * 初始化各组件
	 */
	@Override
	protected void initComponets() {
		titleBar = (RelativeLayout) findViewById(R.id.st_title_rl);
		scrollView = (ScrollView) findViewById(R.id.st_sv);
		backButton = (ImageButton) findViewById(R.id.st_back_ib);
		agreeImage = (ImageView) findViewById(R.id.st_agree_iv);
		passwordEdit = (EditText) findViewById(R.id.st_password_et);
		codeEdit = (EditText) findViewById(R.id.st_code_et);
		codeButton = (TextView) findViewById(R.id.st_code_tv);
		termsText = (TextView) findViewById(R.id.st_terms_tv);
		privacyText = (TextView) findViewById(R.id.st_privacy_tv);
		phoneEdit = (EditText) findViewById(R.id.st_phone_et);
		registerButton = (TextView) findViewById(R.id.st_register_tv);
		professionText = (TextView) findViewById(R.id.st_profession_tv);

		// The title bar is one eleventh of screenHeight, e.g. 1100 px gives a 100 px bar, while
		// the scroll view fills its parent.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 11));
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// Html.fromHtml wraps the two link texts in <u> so they show underlined.
		termsText.setText(Html.fromHtml("<u>"
				+ getResources().getString(R.string.st_terms_info) + "</u>"));
		privacyText.setText(Html.fromHtml("<u>"
				+ getResources().getString(R.string.st_privacy_info) + "</u>"));

		titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		codeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_codebtnbg2"));
		registerButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_login_btnbg_bg"));
	}

	/**	组件添加监听器 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new RegisterBackClickListener(this));

		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));

		codeButton.setOnClickListener(new RegisterCodeClickListener(this));

		professionText.setOnClickListener(new RegisterProfessionClickListener(this));

		termsText.setOnClickListener(new RegisterTermsClickListener(this));

		privacyText.setOnClickListener(new RegisterPrivacyClickListener(this));

		agreeImage.setOnClickListener(new RegisterAgreeClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 200 carries the chosen profession's name and code extras, and the name is
		// also saved as USER_PROFESSION; any other code leaves the selection as it was.
		if(resultCode == 200){
			professionText.setText(data.getStringExtra("name"));
			professionCode = data.getStringExtra("code");
			SharedPrefsWriter.putString(getApplicationContext(), "USER_INFO",
					"USER_PROFESSION", professionText.getText().toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout resizes when the keyboard opens, and the keyboard stays hidden when the
		// screen first appears.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.st_activity_register_second);
		initComponets();
		addListener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled;

		// Back closes the screen with the left_in/right_out transition and consumes the event;
		// every other key goes to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.left_in, R.anim.right_out);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
}
