/*
 * Shows the user registration agreement in a WebView. onCreate wires the views and the back
 * listener, opens a progress dialog and configures the WebView for a non-zoomable page fitted to
 * the screen. It then loads agreementPageUrl. RegisterDealWebClient is installed before the load
 * so it receives that page's events.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 用户注册协议
 * 
 */
public class RegisterDealActivity extends BaseActivity {

	private RelativeLayout rootLayout;// 根布局
	private WebView webView;// WebView控件
	private ImageButton backButton;// 返回按钮

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_deal);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();

		// The client has to be set before loadUrl so that it sees this load.
		webView.setWebViewClient(new RegisterDealWebClient(RegisterDealActivity.this));
		showProgressDialog("", "加载中...", true);
		// Style 0 is the View constant SCROLLBARS_INSIDE_OVERLAY.
		webView.setScrollBarStyle(0);
		WebSettings seting = webView.getSettings();
		// 支持JavaScript脚本
		seting.setJavaScriptEnabled(true);

		// Skips the page's wide viewport and zooms out in overview mode to fit the content to the
		// screen, with all zooming disabled.
		seting.setUseWideViewPort(false);
		seting.setLoadWithOverviewMode(true);
		seting.setBuiltInZoomControls(false);
		seting.setSupportZoom(false);
		seting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		seting.setPluginState(WebSettings.PluginState.OFF);
		webView.loadUrl(UrlConstants.agreementPageUrl);
	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		webView = (WebView) findViewById(R.id.webview);
		backButton = (ImageButton) findViewById(R.id.back_btn);

		// 设置标题
		TextView titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(this.getResources().getString(R.string.register_regulation_title));
		
		// 设置背景色
		rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new RegisterDealBackListener(this));
	}

}
