/*
 * Collects a nickname and an avatar for the user's profile. The intent extras picUrl and nickName
 * prefill the avatar view and the nickname field, and AvatarDownloadTask fetches the same image in
 * the background. AvatarPicker is built with the shared handler and receives activity results
 * through onActivityResult; it reports back via AvatarResultListener. saveUserInfo uploads the
 * user id, two forms of the nickname and the avatar as base64 JPEG to updateInfoUrl.
 * showSlidePanel and hideSlidePanel move a bottom panel in and out, and onKeyDown bypasses default
 * key handling.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.picker.AvatarPicker;

/**
 * 完善个人信息
 */
public class CompleteUserInfoActivity extends BaseActivity {

	/** 返回 **/
	private ImageButton backButton;

	/** 跳过 */
	private TextView skipButton;

	/** 保存 */
	private TextView saveButton;

	/** 头像 */
	CircleImageView avatarView;

	/** 昵称 */
	EmojiconEditText nicknameEdit;

	/**
	 * The handler is passed to AvatarPicker when it is created in onCreate.
	 */
	Handler handler = new CompleteUserInfoHandler(CompleteUserInfoActivity.this);

	// 头像
	Bitmap avatarBitmap;

	/**
	 * mainPanel is shown before the slide starts, and slidePanel is the view that moves.
	 */
	RelativeLayout mainPanel;
	RelativeLayout slidePanel;

	ImageView cameraIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_user_info);
		initComponets();
		addListener();

		/*
		 * 初始化时加载头像和昵称
		 */
		Intent intent = getIntent();
		String picUrl = intent.getStringExtra("picUrl");
		String nickName = intent.getStringExtra("nickName");
		// The same picUrl is requested twice: once by ImageLoaderHelper for display and once by
		// AvatarDownloadTask.
		if (!CommonUtils.isEmpty(picUrl)) {
			getApplicationContext();
			ImageLoaderHelper.displayImage(avatarView, picUrl);
			// 异步下载网络头像图片
			new AvatarDownloadTask(this).execute(picUrl);
		}
		if (!CommonUtils.isEmpty(nickName)) {
			nicknameEdit.setText(nickName);
		}
		// The picker is created only once per activity instance, and its result listener is
		// attached right after.
		if (pickerHelper == null) {
			pickerHelper = new AvatarPicker(this,
					handler);
		}
		if (pickerHelper != null) {
			pickerHelper.setResultListener(new AvatarResultListener(this));
		}
	}


	AvatarPicker pickerHelper;

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	/**
	 * 初始化组件
	 */
	@Override
	protected void initComponets() {
		cameraIcon = (ImageView) this.findViewById(R.id.camera_icon);
		avatarView = (CircleImageView) this.findViewById(R.id.avatar_view);
		nicknameEdit = (EmojiconEditText) this.findViewById(R.id.nickname_edit);
		skipButton = (TextView) this.findViewById(R.id.skip_btn);
		saveButton = (TextView) this.findViewById(R.id.toolbar_save);
		backButton = (ImageButton) findViewById(R.id.toolbar_back);
		// The back button is hidden, although addListener still attaches its listener.
		backButton.setVisibility(View.GONE);
		mainPanel = (RelativeLayout) this.findViewById(R.id.mainPanel);
		slidePanel = (RelativeLayout) this.findViewById(R.id.slidePanel);
		RelativeLayout la = (RelativeLayout) findViewById(R.id.title_layout);
		la.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		saveButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_transaction_buy_bg"));
	}

	@Override
	// 监听
	protected void addListener() {
		backButton.setOnClickListener(new CompleteUserInfoBackListener(this));
		skipButton.setOnClickListener(new CompleteUserInfoNextListener(this));
		saveButton.setOnClickListener(new NicknameSubmitListener(this));
		cameraIcon.setOnClickListener(new AvatarPickListener(this));
		avatarView.setOnClickListener(new AvatarCameraListener(this));
	}

	/**
	 * 上传昵称和头像
	 */
	static void saveUserInfo(CompleteUserInfoActivity activity, String nickname) {
		// The avatar is compressed to JPEG at quality 100 and base64-encoded only when external
		// storage is mounted; otherwise pic is sent as an empty string.
		String picData = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				? CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(activity.avatarBitmap, 100)) : "";
		try {
			PostImgAsyncTasker saveTask = new PostImgAsyncTasker(activity,
					UrlConstants.updateInfoUrl, new UpdateUserInfoCallback(activity, nickname));
			// The nickname is sent twice: trimmed after TextSanitizer filtering (so "Tom " becomes
			// "Tom"), and as base64 of its raw bytes in the platform default charset.
			saveTask.execute(RequestParamUtil.toNameValuePairs(
					new String[]{"userId", "nickname", "pic", "baseNickname"},
					new String[]{SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
							TextSanitizer.removeInvalidChars(nickname).trim(), picData,
							CryptoUtils.base64Encode(nickname.getBytes())}));
		} catch (Exception e) {
			// A failure while building or starting the upload is only printed, and the screen
			// stays as it was.
			e.printStackTrace();
		}
	}

	/**
	 * 从底部滑入选择面板
	 */
	static void showSlidePanel(CompleteUserInfoActivity activity) {
		// Slides from 600 px below into place over 300 ms. mainPanel is made visible first so the
		// panel can be seen while it moves.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		activity.mainPanel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new PanelShowAnimListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	/**
	 * 向底部滑出选择面板
	 */
	static void hideSlidePanel(CompleteUserInfoActivity activity) {
		// Reverse slide, 0 to 600 px down over 300 ms; mainPanel is left visible here and
		// PanelHideAnimListener handles the end of the animation.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new PanelHideAnimListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (pickerHelper != null) {
			// Only requestCode and data are forwarded; the picker does not receive resultCode.
			pickerHelper.onActivityResult(requestCode, data);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips Activity's default handling for every key,
		// including back.
		return false;
	}
}
