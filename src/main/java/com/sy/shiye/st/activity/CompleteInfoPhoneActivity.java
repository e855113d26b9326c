/*
 * Asks the user to bind a phone number with an SMS-style code. requestValidateCode sends the
 * number to pushValidateCodeUrl, and startCountdown runs CountdownTimerTask on a Timer. bindPhone
 * then posts the phone, the stored user id and the code to saveUserPhoneUrl. The "skip_type" extra
 * decides whether the skip and back buttons appear, and the hardware back key is swallowed. The
 * countdown state is spread over countdown, countdownTimer and countdownTask, and static helpers
 * reset it.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 完善手机号
 */
public class CompleteInfoPhoneActivity extends BaseActivity {

	/** 返回 **/
	private ImageButton backButton;

	/** 跳过 */
	private TextView skipButton;

	/** 提交 */
	private TextView submitButton;



	/** 手机号 */
	EditText phoneEdit;

	/** 验证码 */
	EditText codeEdit;

	/** 获取验证码 */
	TextView getCodeButton;

	/** 倒计时秒数 */
	int countdown = 60;

	/** 倒计时定时器 */
	Timer countdownTimer;

	/** 倒计时任务 */
	TimerTask countdownTask;

	Handler handler = new CompleteInfoPhoneHandler(CompleteInfoPhoneActivity.this);

	/** 跳过类型 */
	String skipType;

	/**
	 * nickName and picUrl are read from the intent in initComponets and kept here for the
	 * listeners and callbacks that receive this activity.
	 */
	String nickName;
	String picUrl;

	/**
	 * Only drops the reference; the Timer itself is not cancelled here.
	 */
	static void clearTimer(CompleteInfoPhoneActivity activity) {
		activity.countdownTimer = null;
	}

	/**
	 * Nulling countdownTask is what lets startCountdown schedule a new countdown on the next
	 * request.
	 */
	static void clearTimerTask(CompleteInfoPhoneActivity activity) {
		activity.countdownTask = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_info_phone);
		initComponets();
		addListener();
	}

	/**
	 * 初始化組件
	 */
	@Override
	protected void initComponets() {
		RelativeLayout la = (RelativeLayout) findViewById(R.id.title_layout);
		backButton=(ImageButton)this.findViewById(R.id.toolbar_back);
		phoneEdit = (EditText) this.findViewById(R.id.phone_edit);
		submitButton=(TextView)this.findViewById(R.id.toolbar_submit);
		codeEdit = (EditText) this.findViewById(R.id.phone_code_edit);
		getCodeButton = (TextView) this.findViewById(R.id.request_code_btn);
		skipButton = (TextView) this.findViewById(R.id.toolbar_skip);

		la.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		getCodeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_codebtnbg2"));
		submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));

		TextView titleView=(TextView)this.findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getString(R.string.modity_phone));
		// 获取跳过类型，昵称和图片
		Intent intent = getIntent();
		skipType = intent.getStringExtra("skip_type");
		picUrl = intent.getStringExtra("picUrl");
		nickName = intent.getStringExtra("nickName");

		// A non-empty skip_type shows both skip and back; a null or empty one hides both, leaving
		// submit as the visible action.
		if (!CommonUtils.isEmpty(skipType)) {
			skipButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
		} else {
			skipButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CompleteInfoBackListener(this));
		submitButton.setOnClickListener(new CompleteInfoSubmitListener(this));
		getCodeButton.setOnClickListener(new SendCodeListener(this));
	}

	/**
	 * 请求发送手机验证码
	 */
	static void requestValidateCode(CompleteInfoPhoneActivity activity, String phone) {
		JSONObjectAsyncTasker codeTask = new JSONObjectAsyncTasker(activity,
				UrlConstants.pushValidateCodeUrl, new SendCodeCallback(activity), true);
		// The number goes out as the single "phone" parameter.
		codeTask.execute(RequestParamUtil.toMap(new String[]{"phone"}, new String[]{phone}));
	}

	/**
	 * 绑定手机号
	 */
	static void bindPhone(CompleteInfoPhoneActivity activity, String phone, String validateCode) {
		JSONObjectAsyncTasker bindTask = new JSONObjectAsyncTasker(activity,
				UrlConstants.saveUserPhoneUrl, new BindPhoneCallback(activity), true);
		// Values pair with names by position: phone, the user id from USER_INFO preferences, then
		// validateCode.
		bindTask.execute(RequestParamUtil.toMap(new String[]{"phone", "userId", "validateCode"},
				new String[]{phone,
						SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						validateCode}));
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown from firing after the activity is gone; countdownTimer is null if no
		// countdown ever started, hence the check.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 开始验证码倒计时，已在计时中则不重复启动
	 */
	static void startCountdown(CompleteInfoPhoneActivity activity) {
		// countdownTask acts as the running flag, so a second tap during a countdown does nothing.
		// The first tick comes after 100 ms and then one every 1000 ms, for example at 0.1 s, 1.1
		// s and 2.1 s.
		if (activity.countdownTask == null) {
			activity.countdownTask = new CountdownTimerTask(activity);
			activity.countdownTimer = new Timer();
			activity.countdownTimer.schedule(activity.countdownTask, 100L, 1000L);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses are consumed; every other key goes to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					// 屏蔽返回键
					return true;

				default:
					break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
