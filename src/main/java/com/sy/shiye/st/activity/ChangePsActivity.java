/*
 * Lets a signed-in user change their password. onCreate builds the screen and then wires click
 * listeners to the back button, the confirm text and the two visibility toggles.
 * submitChangePassword posts the change to updateUserPwdUrl. The request carries the user id from
 * the USER_INFO shared preferences and both passwords, each DES-encrypted and then hex-digested
 * through CryptoUtils. ChangePsCallback is given the plain new password together with the
 * activity.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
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
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 修改密码
 */
public class ChangePsActivity extends BaseActivity {
	/** 返回 */
	private ImageButton backButton;
	/** 确认 */
	private TextView confirmText;
	/** 旧密码 */
	EditText oldPasswordEdit;
	/** 新密码 */
	EditText newPasswordEdit;

	/** 旧密码显示切换 */
	ImageView oldPasswordToggle;
	/** 新密码显示切换 */
	ImageView newPasswordToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opens the soft keyboard as soon as the screen appears and resizes the window instead of
		// letting the keyboard cover the form.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setContentView(R.layout.activity_changing_password);
		// initComponets must run before addListener, because addListener dereferences the views
		// found there; in the other order it would throw a NullPointerException.
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		confirmText = (TextView) findViewById(R.id.confirm_text);
		oldPasswordEdit = (EditText) findViewById(R.id.old_password_edit);
		newPasswordEdit = (EditText) findViewById(R.id.new_password_edit);
		backButton=(ImageButton)findViewById(R.id.toolbar_back);
		oldPasswordToggle=(ImageView)this.findViewById(R.id.btn_show_pwd);
		newPasswordToggle=(ImageView)this.findViewById(R.id.btn_show_pwd1);
		TextView titleView=(TextView)this.findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getString(R.string.modify_pwd));
		RelativeLayout la = (RelativeLayout) findViewById(R.id.title_layout);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
		// The scroll view fills its LinearLayout parent, and the title bar is one eleventh of
		// screenHeight from BaseActivity; with integer division, 1920 px gives a 174 px bar.
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		la.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11));
		
		// Drawables are looked up by skin suffix through ChartUtils, so the title bar and the
		// confirm button follow the current skin.
		la.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		confirmText.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ChangePsCancelListener(this));
		confirmText.setOnClickListener(new ChangePsSubmitListener(this));
		oldPasswordToggle.setOnClickListener(new PwdVisibilityListener(this));
		newPasswordToggle.setOnClickListener(new ConfirmPwdVisibilityListener(this));
	}

	/**
	 * 提交修改密码请求，新旧密码加密后上传
	 */
	static void submitChangePassword(ChangePsActivity activity, String oldPassword, String newPassword) {
		// The name and value arrays pair up by position, so both must keep the same length and
		// order.
		PostImgAsyncTasker changeTask = new PostImgAsyncTasker(activity,
				UrlConstants.updateUserPwdUrl, new ChangePsCallback(activity, newPassword));
		changeTask.execute(RequestParamUtil.toNameValuePairs(
				new String[]{"userId", "oldPassword", "newPassword"},
				new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						CryptoUtils.digestHex(CryptoUtils.desEncrypt(oldPassword, "YOUR_PASSWORD_KEY"), false),
						CryptoUtils.digestHex(CryptoUtils.desEncrypt(newPassword, "YOUR_PASSWORD_KEY"), false)}));
	}
}
