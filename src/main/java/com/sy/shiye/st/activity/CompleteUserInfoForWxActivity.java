/*
 * Fills in a profile with a nickname, an avatar and a profession. onCreate prefills the avatar and
 * nickname from the picUrl and nickName extras, starts AvatarDownloadTask2 and loads the
 * profession list from professionListUrl. The toolbar_skipWx button opens the profession picker
 * through its listener. showProfessionDialog turns a list of maps into a wheel dialog whose
 * confirm listener gets both the names and the original list. saveUserInfo posts the user id, two
 * nickname forms, the base64 JPEG avatar and professionCode to saveUserInfoUrl. onKeyDown bypasses
 * default key handling.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.StringWheelAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.WheelDialogView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.picker.AvatarPicker;

import java.util.HashMap;
import java.util.List;

/**
 * 完善个人信息
 */
public class CompleteUserInfoForWxActivity extends BaseActivity {

	/** 返回 **/
	private ImageButton backButton;

	/** 职业选择 */
	TextView skipButton;

	/** 保存 */
	private TextView saveButton;

	/** 头像 */
	CircleImageView avatarView;

	/** 昵称 */
	EmojiconEditText nicknameEdit;

	/**
	 * The handler is shared with AvatarPicker, which is created in onCreate.
	 */
	Handler handler = new CompleteWxInfoHandler(CompleteUserInfoForWxActivity.this);

	// 头像
	Bitmap avatarBitmap;

	/**
	 * mainPanel is shown before the slide starts, and slidePanel is the view that moves.
	 */
	RelativeLayout mainPanel;
	RelativeLayout slidePanel;

	/******** 专业信息 ********/
	/** 职业代码 */
	String professionCode = "";
	String pendingNickname = "";
	/** 职业对话框 */
	Dialog professionDialog;
	/**
	 * Stays null in this class until something outside these methods sets it.
	 */
	List professionList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_wx_userinfo);
		initComponets();
		addListener();
		/* 显示昵称和头像 */
		Intent intent = getIntent();
		String picUrl = intent.getStringExtra("picUrl");
		String nickName = intent.getStringExtra("nickName");
		// The same picUrl is requested twice: once for immediate display and once by
		// AvatarDownloadTask2.
		if (!CommonUtils.isEmpty(picUrl)) {
			getApplicationContext();
			ImageLoaderHelper.displayImage(avatarView, picUrl);
			// 异步下载网络头像图片
			new AvatarDownloadTask2(this).execute(new String[] { picUrl });
		}
		if (!CommonUtils.isEmpty(nickName)) {
			nicknameEdit.setText(nickName);
		}
		// The first load passes isRefresh true to ProfessionDataCallback; reloadProfessions passes
		// false.
		loadProfessions(true);

		// The picker is created only once per activity instance, and AvatarSetCallback is attached
		// right after.
		if (pickerHelper == null) {
			pickerHelper = new AvatarPicker(this,
					handler);
		}
		if (pickerHelper != null) {
			pickerHelper.setResultListener(new AvatarSetCallback(this));
		}
	}

	AvatarPicker pickerHelper;

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void initComponets() {
		avatarView = (CircleImageView) this.findViewById(R.id.avatar_view);
		nicknameEdit = (EmojiconEditText) this.findViewById(R.id.nickname_edit);
		saveButton = (TextView) this.findViewById(R.id.toolbar_save);
		skipButton = (TextView) this.findViewById(R.id.toolbar_skipWx);
		backButton = (ImageButton) findViewById(R.id.toolbar_back);
		backButton.setVisibility(View.GONE);
		mainPanel = (RelativeLayout) this.findViewById(R.id.mainPanel);
		slidePanel = (RelativeLayout) this.findViewById(R.id.slidePanel);
		RelativeLayout la = (RelativeLayout) findViewById(R.id.title_layout);
		la.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		saveButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new FinishClickListener(this));
		saveButton.setOnClickListener(new NickNameSaveClickListener(this));
		avatarView.setOnClickListener(new AvatarPickClickListener(this));
		skipButton.setOnClickListener(new ProfessionPickClickListener(this));
	}

	/**
	 * 从底部滑入选择面板
	 */
	static void showSlidePanel(CompleteUserInfoForWxActivity activity) {
		// Slides from 600 px below into place over 300 ms, after making mainPanel visible.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		activity.mainPanel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new WxPanelShowAnimListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	/**
	 * 向底部滑出选择面板
	 */
	static void hideSlidePanel(CompleteUserInfoForWxActivity activity) {
		// Slides 600 px down over 300 ms; what happens afterwards is left to
		// WxPanelHideAnimListener.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new WxPanelHideAnimListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode and data are forwarded; the picker does not receive resultCode.
		if (pickerHelper != null) {
			pickerHelper.onActivityResult(requestCode, data);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips Activity's default handling for every key,
		// including back.
		return false;
	}

	/**
	 * 弹出职业选择滚轮对话框
	 */
	static void showProfessionDialog(CompleteUserInfoForWxActivity activity, List list) {
		// A null or empty list shows nothing. Otherwise each entry must be a HashMap whose "name"
		// is a String, or the cast throws. names stays index-aligned with list, so
		// [{name:A},{name:B}] gives ["A","B"], and wheel position 1 maps back to list entry 1.
		if (list != null && list.size() != 0) {
			String[] names = new String[list.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = (String) ((HashMap) list.get(i)).get("name");
			}
			// Each call builds a new Dialog and stores it in professionDialog, replacing any
			// earlier reference.
			activity.professionDialog = new Dialog(activity, R.style.WheelDialog);
			View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_wheel, null);
			activity.professionDialog.setContentView(dialogView);
			WheelDialogView wheelView = (WheelDialogView) dialogView.findViewById(R.id.wheel_view);
			TextView confirmView = (TextView) dialogView.findViewById(R.id.wheel_confirm);
			TextView cancelView = (TextView) dialogView.findViewById(R.id.wheel_cancel);
			confirmView.setOnClickListener(new ProfessionConfirmListener(activity, names, wheelView, list));
			cancelView.setOnClickListener(new ProfessionCancelListener(activity));
			// The adapter is set before initItems, resetSelection and refreshView, so the wheel is
			// built from names.
			wheelView.setAdapter(new StringWheelAdapter(names, (byte) 0));
			wheelView.initItems();
			wheelView.resetSelection();
			wheelView.refreshView();
			wheelView.addChangingListener(new ProfessionWheelListener(activity));
			activity.professionDialog.show();
			return;
		}
	}

	static void reloadProfessions(CompleteUserInfoForWxActivity activity) {
		// Reloads with isRefresh false, unlike the first load in onCreate.
		activity.loadProfessions(false);
	}

	final void loadProfessions(final boolean isRefresh) {
		JSONObjectAsyncTasker pickerAsyncTask = new JSONObjectAsyncTasker(this,
				UrlConstants.professionListUrl, new ProfessionDataCallback(this,
				isRefresh), new CompleteUserInfoProfessionCallback(this),
				true);
		// Casting null to the parameter type passes a one-element array holding null rather than a
		// null array, so the task runs with no request parameters.
		pickerAsyncTask.execute(
				(HashMap<String, String>) null);
	}

	/**
	 * 上传昵称、头像和职业
	 */
	static void saveUserInfo(CompleteUserInfoForWxActivity activity, String nickname) {
		// pic is sent empty when there is no bitmap yet or external storage is not mounted;
		// otherwise it is a quality-100 JPEG in base64.
		String picData = activity.avatarBitmap != null
				&& Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				? CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(activity.avatarBitmap, 100)) : "";
		PostImgAsyncTasker saveTask = new PostImgAsyncTasker(activity,
				UrlConstants.saveUserInfoUrl, new CompleteUserInfoSaveCallback(activity, nickname));
		// Five names pair with five values by position. professionCode is sent as "" when none has
		// been set, and the nickname goes both sanitized and trimmed and as base64 of its raw
		// bytes.
		saveTask.execute(RequestParamUtil.toNameValuePairs(
				new String[]{"userId", "nickname", "pic", "baseNickname", "professionCode"},
				new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						TextSanitizer.removeInvalidChars(nickname).trim(), picData,
						CryptoUtils.base64Encode(nickname.getBytes()),
						activity.professionCode}));
		String logMessage = "professionCode===" + activity.professionCode;
	}
}
