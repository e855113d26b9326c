/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and app
 * cache enabled. onCreate builds and wires the title bar, then configures and loads the page.
 * onKeyDown walks back through web history before closing the activity. consume() stores a
 * file-chooser ValueCallback and offers a picker; onActivityResult then hands that callback a file
 * Uri, or null when the result is not OK.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CameraUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ReWebChomeClient;
import com.sy.shiye.st.util.ValueCallbackConsumer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.io.File;

/**
 * 类描述：以 WebView 展示传入的网页<br>
 * 
 */
public class ZQWebViewActivity extends BaseActivity implements
		ValueCallbackConsumer {

	private TextView titleView;
	private ImageButton backButton;
	private ImageButton menuButton;
	WebView webView;
	Dialog dialog;
	/**
	 * Passed with the result intent to CameraUtil.getImagePath when resolving a picked or captured
	 * file.
	 */
	Intent intent;
	/**
	 * Pending file-chooser callback set by consume(); onActivityResult answers it and clears it on
	 * a non-OK result.
	 */
	ValueCallback valueCallback;

	/**
	 * Read from the launching intent after the page load has been started.
	 */
	String code;
	private TextView closeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不自动唤醒键盘，需要用户触动才能唤醒
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.zq_webview_layout);
		initComponets(); // 初始化控件
		addListener(); // 初始化监听器

		// The capture directory is created up front so it exists before any picker action needs
		// it.
		String mCapturePath = CameraUtil.getDirPath();
		File temp = new File(mCapturePath);
		if (!temp.exists()) {
			temp.mkdirs();
		}

		String url = getIntent().getStringExtra("url");

		// The progress dialog is shown before the WebView is configured and the load starts.
		showProgressDialog("", "加载中...", true, true);
		webView.setWebViewClient(HttpUtil.createWebViewClient(this));
		webView.setWebChromeClient(new ReWebChomeClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新页面
		mWebSettings.setUseWideViewPort(false);// 不使用宽视口
		mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		mWebSettings.setBuiltInZoomControls(false); // 设置是否显示缩放按钮
		mWebSettings.setSupportZoom(false); // 设置是否支持缩放
		mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); // 设置默认缩放比例
		mWebSettings.setPluginState(WebSettings.PluginState.OFF); // 关闭插件
		mWebSettings.setSupportMultipleWindows(true); // 支持多窗口操作
		mWebSettings.setDomStorageEnabled(true); // 开启DOM本地存储
		// App cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, stored under the app's cache
		// directory.
		mWebSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		mWebSettings.setAppCachePath(getApplicationContext().getCacheDir()
				.getAbsolutePath());
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setAppCacheEnabled(true);
		// A missing "url" extra gives null here.
		webView.loadUrl(url);
		code = getIntent().getStringExtra("code");

	}

	/**
	 * 加载组件并初始化
	 */
	@Override
	protected void initComponets() {
		RelativeLayout top = (RelativeLayout) findViewById(R.id.rl_top);
		titleView = (TextView) findViewById(R.id.activity_title);
		backButton = (ImageButton) findViewById(R.id.left_btn_id);
		menuButton = (ImageButton) findViewById(R.id.right_btn_id);
		webView = (WebView) findViewById(R.id.third_content);
		closeView = (TextView) findViewById(R.id.right_btn_id2);
		// The title bar background is picked from the current skin by the "_titlebg" suffix.
		top.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// "mainAct" shows the menu button, "openAccount" the close text; any other value keeps the
		// layout's defaults.
		String type = getIntent().getStringExtra("enterType");
		if ("mainAct".equals(type)) {
			menuButton.setVisibility(View.VISIBLE);
			closeView.setVisibility(View.GONE);
		} else if ("openAccount".equals(type)) {
			menuButton.setVisibility(View.GONE);
			closeView.setVisibility(View.VISIBLE);
		}
		try {
			String title = getIntent().getStringExtra("traderName");
			// The title is replaced only for a non-empty traderName, otherwise the layout's title
			// stays.
			if (!CommonUtils.isEmpty(title)) {
				titleView.setText(getIntent().getStringExtra("traderName"));
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 绑定监听器
	 */
	@Override
	protected void addListener() {
		// Each title bar control gets its own listener object bound to this activity.
		menuButton.setOnClickListener(new ShowDialogClickListener2(this));
		closeView.setOnClickListener(new PageExitListener(this));
		backButton.setOnClickListener(new BackClickListener4(this));
	}

	/**
	 * 处理返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean blnBack = false;
		// Back walks web history unless the page title is "1", "登录" or "登陆"; on those titles, or
		// with no history, the activity closes instead.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
				&& !"1".equalsIgnoreCase(webView.getTitle())
				&& !"登录".equalsIgnoreCase(webView.getTitle())
				&& !"登陆".equalsIgnoreCase(webView.getTitle())) {
			blnBack = true;
			webView.goBack();
		} else {
			// Hiding the keyboard throws when nothing has focus; the catch lets the close
			// continue.
			try {
				InputMethodManager inputManager = (InputMethodManager) getApplicationContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager.isActive()) {
					// 看输入法是否处于开启状态，如果开启了就把它强制关闭
					inputManager.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The page title is set to "404" by script before the activity finishes.
			webView.loadUrl("javascript:document.title='404'");
			finish();
			overridePendingTransition(2130968585, 2130968581);
			// The result of the default back handling is returned after finish and the transition.
			blnBack = super.onKeyDown(keyCode, event);
		}
		return blnBack;
	}

	/**
	 * 页面菜单
	 */
	protected final void showPickerDialog() {
		
		// Dialog built with a theme resource id and filled from the zq_change_dialog layout.
		dialog = new Dialog(this, 2131361799);
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.zq_change_dialog, null);

		ImageButton backButton = (ImageButton) view.findViewById(R.id.left_btn_id);

		ImageButton menuButton = (ImageButton) view
				.findViewById(R.id.right_btn_id);

		LinearLayout va = (LinearLayout) view.findViewById(R.id.va);
		RelativeLayout changeAccount = (RelativeLayout) view.findViewById(R.id.change_account_id);
		RelativeLayout openAccount = (RelativeLayout) view.findViewById(R.id.open_account_id);
		TextView titleView = (TextView) view.findViewById(R.id.activity_title);
		// Same traderName rule as the main title: set only when non-empty.
		try {
			String title = getIntent().getStringExtra("traderName");
			if (!CommonUtils.isEmpty(title)) {
				titleView.setText(getIntent().getStringExtra("traderName"));
			}
		} catch (Exception e) {

		}

		RelativeLayout top = (RelativeLayout) view.findViewById(R.id.rl_top);
		// The dialog's top bar color comes from the current skin.
		top.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		dialog.setContentView(view);
		dialog.show();
		menuButton.setOnClickListener(new NoOpClickListener(this));
		changeAccount.setOnClickListener(new ChangeAccountClickListener(this));
		openAccount.setOnClickListener(new OpenAccountClickListener(this));
		// va consumes its own touches while the root view's listener dismisses on presses outside
		// va, the same pattern as OutsideTouchDismissListener.
		va.setOnTouchListener(new ConsumeTouchListener5(this));
		view.setOnTouchListener(new OutsideTouchDismissListener4(this, va));
		backButton.setOnClickListener(new KeyboardHideFinishListener(this));
		menuButton.setOnClickListener(new DismissDialogClickListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 如果用户取消
		if (resultCode != RESULT_OK) {
			// Passing null completes the page's pending chooser request when the user cancels.
			if (valueCallback != null) {
				valueCallback.onReceiveValue(null);
			}
			// Cleared so a later chooser starts with a new callback.
			valueCallback = null;
			return;
		}

		switch (requestCode) {

		/** 直接返回源文件 */
		case 1:
			// Resolves the picked or captured file path and passes its file Uri; an empty or
			// missing path only logs a warning and the callback gets no value.
			try {
				if (null != valueCallback) {
					String sourcePath = CameraUtil.getImagePath(this, this.intent, intent);
					if (!TextUtils.isEmpty(sourcePath)
							&& new File(sourcePath).exists()) {
						Uri uri = Uri.fromFile(new File(sourcePath));
						valueCallback.onReceiveValue(uri);
					} else {
						Log.w("error", "sourcePath empty or not exists.");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		/** 返回所选内容的 Uri */
		case 2:
			// The returned data Uri is passed straight through; a null result intent sends
			// nothing.
			if (null != valueCallback && null != intent) {
				Uri uri = intent.getData();
				String p = "uri:" + uri;
				valueCallback.onReceiveValue(uri);
			}
			break;
		/** 复制到本地目录后返回 */
		case 3:
			if (null != valueCallback) {
				String sourcePath = CameraUtil.getImagePath(this, this.intent,
						intent);
				if (!TextUtils.isEmpty(sourcePath)
						&& new File(sourcePath).exists()) {

					// Files are copied into mgkfDir, and the returned Uri points at the copy.
					File savePath = new File(AppConfig.mgkfDir);
					if (!savePath.exists()) {
						savePath.mkdir();
					}
					// The copy's name comes from CryptoUtils.digestHex of the source path.
					String m = CryptoUtils.digestHex(sourcePath, false);
					// The extension keeps its dot; a path with no dot, e.g. "/x/photo", gets
					// ".jpg".
					int dotIndex = sourcePath.lastIndexOf(".");
					String extension = dotIndex < 0 ? "" : sourcePath.substring(
							dotIndex, sourcePath.length());
					if (CommonUtils.isEmpty(extension)) {
						extension = ".jpg";
					}
					String destPath = AppConfig.mgkfDir + "/" + m + extension;
					ZipFileUtils.copyFile(sourcePath, destPath);
					Uri uri = Uri.fromFile(new File(destPath));
					valueCallback.onReceiveValue(uri);
				} else {
					Log.w("error", "sourcePath empty or not exists.");
				}
			}
			break;
		}
	}

	@Override
	public final void consume(ValueCallback valueCallback) {
		// Stored before the dialog shows so later handlers bound to this activity can answer it.
		this.valueCallback = valueCallback;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Cancelling the dialog goes to FileChooserCancelListener bound to this activity.
		builder.setOnCancelListener(new FileChooserCancelListener(this));
		builder.setTitle("选择");
		// Item labels come from an array resource id; ImagePickerDialogListener handles the
		// choice.
		builder.setItems(2131492865,
				new ImagePickerDialogListener(this));

		builder.show();
	}

}
