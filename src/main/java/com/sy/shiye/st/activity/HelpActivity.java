/*
 * Shows a help page in a WebView. When the "url" intent extra is non-empty, that URL loads with
 * the improvement title; otherwise helpPageUrl loads under the 帮助 title. loadPage installs
 * HelpWebViewClient, which receives the activity, then opens a progress dialog, applies the
 * settings and loads. Nothing in this class closes the dialog.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

public class HelpActivity extends BaseActivity {
	private RelativeLayout titleBar;
	private ImageButton backButton;
	private WebView webView;// 帮助界面网页试图

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		titleBar = (RelativeLayout) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.help_layout);
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		TextView titleTextView = (TextView) findViewById(R.id.title_text_view);
		int colorId = ChartUtils.getSkinColorId(this, "_ipo_ps_toptc");
		titleBar.setBackgroundColor(colorId);
		String url = getIntent().getStringExtra("url");
		if(!CommonUtils.isEmpty(url)){
			titleTextView.setText(getResources().getString(R.string.help_us_improvement));
			// Reads the extra a second time; it holds the same value as url.
			loadPage(getIntent().getStringExtra("url"));
		}else{
			titleTextView.setText("帮助");
			loadPage(UrlConstants.helpPageUrl);
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HelpCloseListener(this));
	}

	/**
	 * 以WebView进行加载网站
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint({"SetJavaScriptEnabled", "NewApi" })
	private void loadPage(String url) {
		// The client is installed and the dialog opened before loadUrl, so both are in place when
		// this load starts.
		webView.setWebViewClient(new HelpWebViewClient(this));
		showProgressDialog("", "加载中...", true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
	    settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);//是否支持缩放
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		
		webView.loadUrl(url);
	}
}
