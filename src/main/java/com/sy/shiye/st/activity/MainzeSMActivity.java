/*
 * Shows the disclaimer page. onCreate binds the title bar, the web view and the back button,
 * attaches MainzeSMWebViewClient and opens a loading dialog. It then loads
 * UrlConstants.disclaimerPageUrl with JavaScript enabled and every form of zoom turned off.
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

public class MainzeSMActivity extends BaseActivity {
	private WebView webView;
	private ImageButton backButton;
	private RelativeLayout titleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainzesm);

		initComponets();

		addListener();

		// The client is attached and the dialog shown before loadUrl, so MainzeSMWebViewClient is
		// in place for the first page event.
		webView.setWebViewClient(new MainzeSMWebViewClient(this));
		this.showProgressDialog("", "加载中...", true);
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// With the wide viewport off and overview mode on, the page is laid out to the screen
		// width with no user zoom.
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setPluginState(WebSettings.PluginState.OFF);
		webView.loadUrl(UrlConstants.disclaimerPageUrl);
	}

	@Override
	protected void initComponets() {
		this.titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		this.webView = (WebView) findViewById(R.id.mainzesm);
		this.backButton = (ImageButton) findViewById(R.id.left_but);
		((TextView) this.findViewById(R.id.title_text)).setText("免责声明");
		// The bar colour is resolved from the skin by the _ipo_ps_toptc suffix.
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	@Override
	protected void addListener() {
		this.backButton.setOnClickListener(new MainzeSMCloseClickListener(this));
	}
}
