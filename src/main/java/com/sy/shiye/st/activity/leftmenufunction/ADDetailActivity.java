/*
 * Shows a web page for an ad banner in a WebView. The title comes from the launching intent's
 * "title" extra and the address from its "picUrl" extra. onCreate binds the views and the back
 * listener first, then shows a loading dialog, configures the WebView and starts the load. The
 * on-screen back button and the hardware back key both close the screen.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;

public class ADDetailActivity extends BaseActivity {

	private RelativeLayout rootLayout;
	private ImageButton backButton;
	private WebView webView;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_banner_detaillayout);
		initComponets();
		addListener();
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("title"));
		String log = "picUrl------" + intent.getStringExtra("picUrl");
		String url = intent.getStringExtra("picUrl");
		webView.setWebViewClient(new ADDetailWebViewClient(this));
		showProgressDialog("", "加载中...", true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		// JavaScript stays on, zoom controls and plugins stay off, and overview mode is enabled
		// while the wide viewport is not.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		// Each screen gets its own client, tied to this activity.
		webView.setWebViewClient(HttpUtil.createWebViewClient(this));
		webView.loadUrl(url);

	}


	@Override
	protected void initComponets() {
		// Must run before addListener, which uses backButton, and before onCreate uses titleView
		// and webView.
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		webView = (WebView) findViewById(R.id.ad_webview);
		backButton = (ImageButton) findViewById(R.id.ct_back_btn);
		titleView = (TextView) findViewById(R.id.ct_name);
		rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the back key's down event is consumed here; every other key or action goes to the
		// superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();// 结束本Activity
				overridePendingTransition(2130968585,
						2130968581);
				ret = true;
			}
		}
		// 如果上面的处理函数return false，继续处理
		return (ret ? ret : super.onKeyDown(keyCode, event));

	}
}
