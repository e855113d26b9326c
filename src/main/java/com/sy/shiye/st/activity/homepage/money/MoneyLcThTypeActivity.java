/*
 * Shows a full-screen WebView page for the URL in the launching intent's "picUrl" extra. It sets
 * the title from the "title" extra even though the title bar starts hidden. onCreate finds the
 * views, wires the close and back buttons, configures the WebView settings, and then loads the
 * page. How the back key behaves depends on the pageType and url fields.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

/**
 * 通用URL页面
 */
public class MoneyLcThTypeActivity extends BaseActivity {

	RelativeLayout titleBar;
	TextView titleView;
	private ImageButton backButton; 
	WebView webView;
	ImageButton closeButton;

	/**
	 * False until setLoaded is called from outside the instance.
	 */
	boolean loaded = false;
	
	String title;
	String url;
	
	/**
	 * Parsed as an integer when back is pressed, so it must hold a number. The value 1 makes back
	 * close the screen at once.
	 */
	String pageType = "1";

	static void setLoaded(MoneyLcThTypeActivity activity) {
		activity.loaded = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The window pans instead of resizing when the keyboard opens, and the keyboard starts
		// hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		setContentView(R.layout.activity_wap_layout);

		initComponets();
		addListener();
		
		WebSettings settings = webView.getSettings();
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
		// 1024 * 1024 * 8 = 8,388,608 bytes of application cache, stored under the app's cache
		// directory.
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
		settings.setAppCachePath(appCacheDir);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		
		String picUrl = getIntent().getStringExtra("picUrl");
		loadUrl(picUrl);
		
	}

	@Override
	protected void initComponets() {
		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		titleView = (TextView) findViewById(R.id.wap_title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		webView = (WebView) findViewById(R.id.web_view);
		titleBar = (RelativeLayout) findViewById(R.id.wap_title);
		// The title bar is hidden, but the title text is still set below from the intent.
		titleBar.setVisibility(View.GONE);
		closeButton = (ImageButton) findViewById(R.id.close_btn);
		
		topLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		titleView.setText(getIntent().getStringExtra("title"));
		
	}

	@Override
	protected void addListener() {
		closeButton.setOnClickListener(new ReloadClickListener(this));
		backButton.setOnClickListener(new BackNavClickListener(this));
		
	}

	final void loadUrl(String url) {
		
		// A new ThTypeWebViewClient is installed on every call, so navigation in the page stays
		// inside this WebView.
		webView.setWebViewClient(new ThTypeWebViewClient(this));
		
		webView.loadUrl(url);
	}

	/**
	 * Runs PageInfoTask with a single URL.
	 */
	static void executeLoadTask(MoneyLcThTypeActivity activity, String url) {
		new PageInfoTask(activity).execute(new String[] { url });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {

			int action = e.getAction();
			
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (action == KeyEvent.ACTION_DOWN)) {
				
				// When pageType is not 1 and url is empty, back walks the WebView history and
				// closes only at its start. When url is set, back reloads that URL instead.
				if(Integer.parseInt(pageType) != 1) {
				if (CommonUtils.isEmpty(url)) {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
				} else {
					loadUrl(url);
				}} else {
					finish();
				}
				// Back down events are always consumed here, so the base class never sees them.
				return true;
			}
		return super.onKeyDown(keyCode, e);
	}

}
