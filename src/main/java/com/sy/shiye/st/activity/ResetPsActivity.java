/*
 * Password reset screen: the user enters an email, and the submit listener calls submitReset.
 * submitReset posts the email, with "@" replaced by "*", and a login type to the
 * send-password-email URL, and the response is handled by ResetPsCallback. initComponets sizes the
 * title bar to one eleventh of the screen height and stretches the scroll view to fill the rest.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 重置密码界面
 * 
 */
public class ResetPsActivity extends BaseActivity {

	private ImageButton backButton;// 返回按钮
	EditText emailEdit;// 邮箱输入框
	private TextView submitButton;// 提交按钮

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置软键盘状态
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.user_forget_ps);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();
	}


	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		submitButton = (TextView) findViewById(R.id.submit_btn);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		// This id must resolve to a ScrollView in user_forget_ps, since the result is cast and
		// used below without a null check.
		ScrollView scrollView = (ScrollView) findViewById(2131165503);
		
		// Integer division gives the title height; e.g. a screenHeight of 1280 gives 116 px.
		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, screenHeight / 11);
		rootLayout.setLayoutParams(rootParams);
		
		LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollView.setLayoutParams(scrollViewParams);
		
		// 设置背景色
		rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// The title background and submit button take their resources from the current skin via
		// the suffix names.
		submitButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
		
		((TextView) findViewById(R.id.title_tv)).setText(this.getResources().getString(R.string.forget_title));
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new ResetPsBackListener(this));
		// 提交按钮
		submitButton.setOnClickListener(new ResetPsSubmitListener(this));
	}

	/** 提交重置密码请求 **/
	static void submitReset(ResetPsActivity activity, String email, String loginType) {
		PostImgAsyncTasker task = new PostImgAsyncTasker(activity, UrlConstants.sendPwdEmailUrl,
				new ResetPsCallback(activity));
		task.execute(RequestParamUtil.toNameValuePairs(
				new String[] {"email", "loginType"},
				new String[] {email.replace("@", "*"), loginType}
		));
	}

}
