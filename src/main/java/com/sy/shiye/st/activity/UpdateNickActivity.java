/*
 * Nickname editing screen. The save listener calls submitNick, which posts the user id, the
 * cleaned nickname, update flag "2" and a Base64 copy of the raw nickname to updateMyInfoUrl. The
 * response is handled by UpdateNickCallback, which also receives the nickname. Pressing back
 * returns result code 213 with the extra flag "0".
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 修改昵称界面
 * 
 */
public class UpdateNickActivity extends BaseActivity {

	private ImageButton backButton;// 返回按钮
	private ImageButton saveButton;// 保存按钮
	EmojiconEditText nickEdit;// 昵称输入框

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置软键盘状态
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.user_modify_nick);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();
	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		saveButton = (ImageButton) findViewById(R.id.query_btn);
		nickEdit = (EmojiconEditText) findViewById(R.id.nick_edit);
		
		// 设置背景色
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		rootLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		((TextView) findViewById(R.id.title_tv)).setText(this.getResources().getString(R.string.user_nick_title));

		// The title bar's query_btn is made visible and reused as the save button with the save
		// icon.
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setImageResource(R.drawable.save_selector);
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new UpdateNickBackListener(this));
		// 保存按钮
		saveButton.setOnClickListener(new UpdateNickSubmitListener(this));
	}

	/** 手机获取键盘事件 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean sendKey = false;
		// 按下返回键
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("flag", "0");
			// The result must be set before finish so the caller receives code 213 with flag "0".
			this.setResult(213, intent);
			this.finish();
			// 卡片式切换动画
			this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
			sendKey = true;
		}

		return sendKey;
	}

	/** 提交昵称修改 **/
	static void submitNick(UpdateNickActivity activity, String nick) {
		PostImgAsyncTasker task = new PostImgAsyncTasker(activity, UrlConstants.updateMyInfoUrl,
				new UpdateNickCallback(activity, nick));
		task.execute(RequestParamUtil.toNameValuePairs(
				new String[] {"userId", "nickname", "updateFlag", "baseNickname"},
				new String[] {SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						TextSanitizer.removeInvalidChars(nick).trim(), "2", CryptoUtils.base64Encode(nick.getBytes())}
		));
	}
	
}
