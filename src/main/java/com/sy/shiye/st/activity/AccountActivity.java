/*
 * Account screen. It reads the saved user info from shared preferences to show the avatar, login
 * type, nickname and profession. Separate listener classes let the user change the avatar,
 * nickname, profession or password, or log out. A new avatar goes through AvatarPicker and
 * uploadAvatar, which posts it to updateMyInfoUrl with updateFlag "1". A chosen profession comes
 * back in onActivityResult with result code 200 and is posted to the same URL with updateFlag "3".
 * The photo panel slides in and out through the two static helpers.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.library_emoji.EmojiconTextView;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.picker.AvatarPicker;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class AccountActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView  titleView;
	CircleImageView avatarView;
	private TextView loginTypeView,infoView;
	private EmojiconTextView nicknameView;
	private RelativeLayout accountItem;
	TextView professionView;
    AvatarPicker imagePicker;
    RelativeLayout photoPanel;
    RelativeLayout slidePanel;
    String picturePath;
	/**
	 * Created when the activity is constructed, so it already exists when initComponets hands it
	 * to AvatarPicker.
	 */
	Handler handler = new AccountMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_main);
		initComponets();
		addListener();
	}
	
	// 初始化组件
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_close_text);
		avatarView = (CircleImageView) findViewById(R.id.account_avatar);
		accountItem = (RelativeLayout) findViewById(R.id.accountlayout06);
		avatarView.setBorderColor(Color.WHITE);
		avatarView.setBorderWidth(2);
		nicknameView = (EmojiconTextView) findViewById(R.id.nickname_text);
		professionView = (TextView) findViewById(R.id.variant_text);
		loginTypeView = (TextView) findViewById(R.id.login_type);
		infoView = (TextView) findViewById(R.id.convert_status);
		photoPanel = (RelativeLayout) findViewById(R.id.photo_bg);
        slidePanel = (RelativeLayout) findViewById(R.id.photo_bottom);
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText(getResources().getString(R.string.account_info));
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.accountlayout02);
		layout.setOnClickListener(new AccountNickListener(this));
		
		//显示图像
		if(!CommonUtils.isEmpty(SharedPrefsUtil.getString2(getApplicationContext(), "USER_PIC", SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_EMAIL")))) {
			getApplicationContext();
			ImageLoaderHelper.displayImage(avatarView, UrlConstants.apiBaseUrl + SharedPrefsUtil.getString2(getApplicationContext(), "USER_PIC", SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_EMAIL")));
		}
		
		//显示登录账号
		String loginFlag = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "LOGIN_FLAG");
		// "sina" and "wx" map to fixed labels and any other non-empty flag shows the stored email.
		// An empty flag leaves the text as laid out.
		if(!CommonUtils.isEmpty(loginFlag)) {
			if("sina".equals(loginFlag)) {
				loginTypeView.setText("微博用户");
			} else if("wx".equals(loginFlag)) {
				loginTypeView.setText("微信用户");
			} else {
				loginTypeView.setText(SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_EMAIL"));
			}
		}
		
		((RelativeLayout)findViewById(R.id.top_bar_layout)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// The picker is built once, with this activity's handler, and given the callback that
		// receives the picked image.
		if(imagePicker == null)
        imagePicker = new AvatarPicker(this,handler);
        if(imagePicker!=null)
        imagePicker.setResultListener(new AccountAvatarCallback(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AccountCloseListener(this));
		titleView.setOnClickListener(new AccountLogoutListener(this));
		avatarView.setOnClickListener(new AccountAvatarClickListener(this));
		accountItem.setOnClickListener(new AccountProfessClickListener(this));
		infoView.setOnClickListener(new AccountChangePasswordListener(this));
		photoPanel.setOnTouchListener(new AccountTouchBlocker(this));
	}
	
	//点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back is handled on key-down only: it finishes with a custom slide transition and
        // consumes the event. Other keys fall through to the default handling.
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
        		finish();
        		overridePendingTransition(R.anim.slide_out_left, R.anim.slide_right_out);
            	return true;
            }
        }
        return super.onKeyDown(keyCode, event);  
	}

	// 从底部滑入照片选择面板
	static void showPhotoPanel(AccountActivity activity) {
		// Slides the panel up 600 px into place over 300 ms.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		// The panel is made visible before the slide starts so the slide-in can be seen. The hide
		// path below starts only the slide-out and does not change visibility itself.
		activity.photoPanel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new PhotoPanelShowListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	// 将照片选择面板滑出到底部
	static void hidePhotoPanel(AccountActivity activity) {
		// Mirror of the slide-in: it moves the sheet from its place down 600 px over 300 ms.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new PhotoPanelHideListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker sees every result first, with only the request code and data. The switch
		// below then routes on the result code.
		if(imagePicker!=null)
        imagePicker.onActivityResult(requestCode, data);
		switch(resultCode) {
		// Result 213 carries a "flag" extra. Only "1" reloads the nickname from preferences.
		case 213:
			String nickname = data.getStringExtra("flag");
			if("1".equals(nickname)) {
				nicknameView.setText(SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_NICK"));
			}
			break;
		case 200:
			Bundle bundle = data.getBundleExtra("b");
			// An empty profession code ends here with no upload.
			if(CommonUtils.isEmpty(bundle.getString("code"))) {
				break;
			}
			String value = bundle.getString("code");
			String name = bundle.getString("name");
			// Only the code is sent; the name goes only to ProfessionUpdateCallback along with the
			// code.
			PostImgAsyncTasker uploadTask = new PostImgAsyncTasker(this, UrlConstants.updateMyInfoUrl, new ProfessionUpdateCallback(this, value, name));
			uploadTask.execute(RequestParamUtil.toNameValuePairs(
					new String[]{"userId", "professionCode", "updateFlag"},
					new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), value, "3"}));
			break;
		}
	}

	// 上传头像
	static void uploadAvatar(AccountActivity activity, Bitmap bitmap) {
		// The bitmap is JPEG-compressed with argument 100 and base64-encoded only when the
		// external storage state is "mounted". Otherwise an empty "pic" is posted.
		String pic = Environment.getExternalStorageState().equals("mounted")
				? CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(bitmap, 100)) : "";
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("userId", SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")));
		list.add(new BasicNameValuePair("pic", pic));
		list.add(new BasicNameValuePair("updateFlag", "1"));
		// The pair list is wrapped in a one-element array to fit the task's varargs execute.
		new PostImgAsyncTasker(activity, UrlConstants.updateMyInfoUrl, new AccountPicCallback(activity)).execute(new ArrayList[]{list});
	}

	@Override
	protected void onResume() {
		super.onResume();
		//显示昵称
		nicknameView.setText(CommonUtils.isEmpty(SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_NICK")) ? "匿名" : SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_NICK"));
		//显示职业名称
		professionView.setText(CommonUtils.isEmpty(SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_PROFESSION")) ? ""  : SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_PROFESSION"));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
