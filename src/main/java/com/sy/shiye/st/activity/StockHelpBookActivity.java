/*
 * Help page viewer: sets the title to "数据说明" and loads userHelpUrlPrefix followed by the intent's
 * "url" extra. The WebView gets the same setup as the agreement screen: JavaScript on, fitted to
 * the screen, no zoom, plugins off, and a custom client installed before the load.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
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
 * 帮助书界面
 * 
 */
public class StockHelpBookActivity extends BaseActivity {

	private RelativeLayout rootLayout;// 根布局
	private WebView webView;// WebView控件
	private ImageButton backButton;// 返回按钮
	private TextView titleView;// 标题控件

	/** 初始化 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_help_book);
		// 初始化控件
		initComponets();
		// 添加监听器
		addListener();

		// 添加标题
		Intent intent = this.getIntent();
		titleView.setText("数据说明");
		// The extra is appended to the prefix as is; if it is missing, string concatenation adds
		// the text "null".
		String helpIdStr = intent.getStringExtra("url");

		// The client is set before loadUrl so it observes this load.
		webView.setWebViewClient(new StockHelpWebClient(StockHelpBookActivity.this));
		showProgressDialog("", "加载中...", true);
		webView.setScrollBarStyle(0);
		WebSettings seting = webView.getSettings();
		// 支持JavaScript脚本
		seting.setJavaScriptEnabled(true);

		seting.setUseWideViewPort(false);
		seting.setLoadWithOverviewMode(true);
		seting.setBuiltInZoomControls(false);
		seting.setSupportZoom(false);
		seting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		seting.setPluginState(WebSettings.PluginState.OFF);
		// The final URL is the fixed prefix plus the extra; e.g. an extra of "12" yields prefix +
		// "12".
		webView.loadUrl(UrlConstants.userHelpUrlPrefix + helpIdStr);
	}

	/** 初始化控件 **/
	@Override
	protected void initComponets() {
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		webView = (WebView) findViewById(R.id.webview);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.title_tv);

		// 设置背景色
		rootLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	/** 添加监听器 **/
	@Override
	protected void addListener() {
		// 返回按钮
		backButton.setOnClickListener(new StockHelpBackListener(this));
	}

}
