/*
 * Hosts a WebView for stock pages, starting from the url extra, with a title taken from titleName
 * and a mode taken from flag (default NORMAL). Each loadPage installs a ReWebChomeClient and a
 * StockWebViewClient before loading. The back key reads the package-private navLevel, backFlag and
 * homeUrl to choose between WebView history, reloading homeUrl or closing. For file inputs,
 * consume stores the WebView's ValueCallback and shows a chooser, and onActivityResult later
 * delivers the chosen image or content URI through that callback.
 */
package com.sy.shiye.st.activity.us;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CameraUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ReWebChomeClient;
import com.sy.shiye.st.util.ValueCallbackConsumer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.io.File;

public class USStockWebActivity extends BaseActivity implements
		ValueCallbackConsumer {
	private ImageButton backButton;
	WebView webView;
	TextView titleView;
	RelativeLayout toolbar;
	ImageButton moreButton;
	/**
	 * Set by consume and answered in onActivityResult; clearFilePathCallback resets it to null.
	 */
	ValueCallback filePathCallback;
	/**
	 * Passed to CameraUtil.getImagePath for request codes 1 and 3.
	 */
	Intent pendingIntent;
	String homeUrl; 
	boolean loadFinished = false;
	/**
	 * Must parse as an int; any value other than 1 makes back reload homeUrl.
	 */
	String navLevel = "1";
	/**
	 * "0" makes back step through WebView history, except in KH mode.
	 */
	String backFlag = "1";
	String headerValue;
	String openMode = "NORMAL";
	
	void markLoadFinished() {
		loadFinished = true;
	}

	void clearFilePathCallback() {
		filePathCallback = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.us_stock_web_activity);
		// The flag extra replaces the default mode only when it is non-empty.
		if (!CommonUtils.isEmpty(getIntent().getStringExtra("flag"))) {
			this.openMode = getIntent().getStringExtra("flag"); 
		} 
		initComponets();
		addListener();
		// The CameraUtil directory is created, with parents, when it does not exist yet.
		String cameraPath = CameraUtil.getDirPath();
		File tempCmaDir = new File(cameraPath);
		if (!tempCmaDir.exists()) {
			tempCmaDir.mkdirs();
		}
		WebSettings settings = webView.getSettings();
	    // 不使用缓存
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// JavaScript is needed for the javascript: URL that the back key sends.
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);	
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setDomStorageEnabled(true); 
	    settings.setAppCacheMaxSize(1024*1024*8);    //设置缓冲大小，我设的是8M           
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();    
		settings.setAppCachePath(appCachePath);
		settings.setAllowFileAccess(true);    // 可以读取文件缓存
		settings.setAppCacheEnabled(true);
		// The url extra is the first page loaded; homeUrl is not set here.
		loadPage(getIntent().getStringExtra("url"));
	}

	@Override
	protected void initComponets() {
		RelativeLayout topComponent = (RelativeLayout) findViewById(R.id.top_component);
		titleView = (TextView) findViewById(R.id.detail_title); 
		backButton = (ImageButton) findViewById(R.id.back_btn);
		webView = (WebView) findViewById(R.id.stock_web_view);
		toolbar = (RelativeLayout) findViewById(R.id.tool_bar);
		toolbar.setVisibility(View.GONE);
		moreButton = (ImageButton) findViewById(R.id.tool_setting);
		topComponent.setBackgroundColor(ChartUtils.getSkinColorId(this,"_ipo_ps_toptc"));
		if (!CommonUtils.isEmpty(getIntent().getStringExtra("titleName"))) {
			titleView.setText(getIntent().getStringExtra("titleName"));
		}
	}

	@Override
	protected void addListener() {
		moreButton.setOnClickListener(new StockWebReloadClickListener(this));
		backButton.setOnClickListener(new StockWebBackClickListener(this));
	}

	void openPage(String navUrl) {
		loadPage(navUrl);
	}

	/**
	 * Clients are installed again on every load, so openPage and the back-to-home path each get
	 * new client instances.
	 */
	private void loadPage(String navUrl) {
		webView.setWebChromeClient(new ReWebChomeClient(this));
		webView.setWebViewClient(new StockWebViewClient(this));
		webView.loadUrl(navUrl);
	}

	void startUrlTask(String url) {
		new StockInfoParseTask(this).execute(new String[] { url });
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The page script's rtUpdateTag is set to 0 before any back navigation.
			webView.loadUrl("javascript:rtUpdateTag = 0;");
			// Examples: backFlag "0" in NORMAL mode calls goBack. backFlag "1" with navLevel "2"
			// reloads homeUrl. navLevel "1" finishes the activity.
			if ("0".equals(backFlag) && !openMode.equals("KH") ) {
				webView.goBack(); // 后退
			} else if (Integer.parseInt(this.navLevel) != 1) {
				loadPage(this.homeUrl);
			} else {
				finish();
			}
		}
    	// Returns true for every key, so no key event reaches the default handling.
    	return true;
	}
	
	@Override
	protected void onDestroy() {
		// The WebView is cleared and destroyed after the base teardown.
		super.onDestroy();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.destroy();
	}
	
	 @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
           
         // On a non-OK result the pending callback is answered with null and cleared.
         if (resultCode != RESULT_OK) {
             filePathCallback.onReceiveValue(null);
             filePathCallback = null;
             return;
         }
     	   
         Uri uri = null;
     
         // Code 1 returns the resolved image file as is. Code 2 returns the URI from the result
         // intent. Code 3 copies the image into AppConfig.mgkfDir and returns the copy.
         switch (requestCode) {
         	case 1: {
         		try {
         			if (filePathCallback != null) {
         				String path = CameraUtil.getImagePath(this, pendingIntent, data);
         				// The path must be non-empty and point to an existing file, or the method
         				// logs and returns without answering.
         				if (!TextUtils.isEmpty(path)) {
         						File tmpFile = new File(path);
         						if (!tmpFile.exists()) {
         							Log.w("error", "sourcePath empty or not exists.");
         							return;
         						}
         				} else {
         					Log.w("error", "sourcePath empty or not exists.");
         					return;
         				}
         				uri =  Uri.fromFile(new File(path));
         				filePathCallback.onReceiveValue(uri);
         			}
         		} catch (Exception e) {
         			e.printStackTrace();
         		}
         		break;
         	} 
			case 2: {
				if (filePathCallback != null) {
					// A null result intent leaves the callback unanswered.
					if (data != null) {
						Uri returnUri = data.getData();
						String log2 = "uri:" + returnUri;
						filePathCallback.onReceiveValue(returnUri);  
					}
				}
				break;
			}
			case 3: {
				if (filePathCallback != null) {
					String path = CameraUtil.getImagePath(this, pendingIntent, data);
					if (!TextUtils.isEmpty(path)) {
							File tmpFile = new File(path);
							if (!tmpFile.exists()) {
								Log.w("error", "sourcePath empty or not exists.");
								return;
							}
					} else {
						Log.w("error", "sourcePath empty or not exists.");
						return;
					}
					// 统一放入指定目录
					File targetPath = new File(AppConfig.mgkfDir);
					if (!targetPath.exists()) {
						targetPath.mkdir();
					}
					// The copy is named by CryptoUtils.digestHex of the source path plus its
					// extension. Example: /x/a.png becomes <digest>.png under mgkfDir.
					String digest = CryptoUtils.digestHex(path, false);
					String suffix = path.substring(path.lastIndexOf("."), path.length()); // 文件扩展名
					// ".jpg" is used when the extracted extension is empty.
					if (CommonUtils.isEmpty(suffix)) {
						suffix = ".jpg";
					}
					ZipFileUtils.copyFile(path, AppConfig.mgkfDir + "/" + digest + suffix);
					uri =  Uri.fromFile(new File(AppConfig.mgkfDir + "/" + digest + suffix));
					filePathCallback.onReceiveValue(uri);
				}
			}
				
         }
     }

	@Override
	public final void consume(ValueCallback consumedVal) {
		// The callback is stored before the dialog shows, so the item and cancel listeners can
		// reach it through this activity.
		filePathCallback = consumedVal;
		AlertDialog.Builder builder =  new AlertDialog.Builder(this);
	    builder.setOnCancelListener(new FileChooserCancelListener(this));
	    builder.setTitle("选择");
	    builder.setItems(R.array.file_chooser_options, new FileChooserClickListener(this));
	    builder.show();
	}
}
