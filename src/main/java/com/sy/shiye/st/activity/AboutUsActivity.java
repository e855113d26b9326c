/*
 * Shows an about page in a WebView. onCreate inflates the layout, binds the views and the back
 * listener, and installs AboutUsWebViewClient. It then opens a progress dialog, configures the
 * WebView settings and only then loads UrlConstants.aboutPageUrl. The top bar takes its colour
 * from the skin lookup.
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

public class AboutUsActivity extends BaseActivity {
	private WebView webView;
	private ImageButton backButton;
	private RelativeLayout topBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		initComponets();
		addListener();
		
		// The client is installed before loadUrl so that page events from this first load reach
		// it.
		webView.setWebViewClient(new AboutUsWebViewClient(this));
		showProgressDialog("", "加载中...", true);

		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); 
        // Wide viewport is off while overview mode is on, and the zoom controls and zoom are
        // turned off below, so the page cannot be zoomed.
        settings.setUseWideViewPort(false);  
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false); 
        settings.setSupportZoom(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setPluginState(WebSettings.PluginState.OFF);
        webView.loadUrl(UrlConstants.aboutPageUrl); 
	}
	
	@Override
	protected void initComponets() {
		topBar = (RelativeLayout) findViewById(R.id.top_bar_layout);
		webView = (WebView) findViewById(R.id.about_web);
		backButton = (ImageButton) findViewById(R.id.back_button);
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText(getResources().getString(R.string.about_us));
		// The skin lookup's result is passed straight to setBackgroundColor as a colour value.
		topBar.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}


	@Override
	protected void addListener() {
		backButton.setOnClickListener(new AboutUsFinishListener(this));
	}
}
