package com.sy.shiye.st.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class VipPayWebViewActivity extends BaseActivity {

	private RelativeLayout titleLayout;
	private WebView webView;
	private ImageButton backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_pay);
		initComponets();
		addListener();

		// The client is set before any load, so its callbacks, including the goback check, also
		// cover the first page.
		webView.setWebViewClient(new VipWebViewClient(this));
		showProgressDialog("", "加载中...", true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setUseWideViewPort(false);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setSupportZoom(false);
		webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSetting.setPluginState(WebSettings.PluginState.OFF);
		Intent intent = getIntent();

		// Only a flag of "2" treats the extra as an address; any other or missing flag renders it
		// as HTML markup. WebPageCallback passes the server's html field in both cases.
		if ("2".equals(intent.getStringExtra("flag"))) {
			webView.loadUrl(intent.getStringExtra("url"));
		} else {
			webSetting.setDefaultTextEncodingName("UTF-8");

			String html = intent.getStringExtra("url");

			// loadData takes raw markup, and the default encoding set just above applies to it.
			webView.loadData(html, "text/html", "UTF-8");
		}
	}

	@Override
	protected void initComponets() {
		titleLayout = (RelativeLayout) findViewById(R.id.ad_title_layout);
		webView = (WebView) findViewById(R.id.ad_webview);
		backButton = (ImageButton) findViewById(R.id.register_arrow_bt);
		TextView title = (TextView) findViewById(R.id.register_title);

		title.setText(getResources().getString(R.string.webview_title));
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new WebBackClickListener(this));
	}
}
