/*
 * Shows a company profile in a WebView for the stock saved in the STOCK_INFO preferences. onCreate
 * sets up the views, then requests companyInfoUrl with the stored code and name.
 * CompanyInfoUrlCallback receives the activity. The static loadWebPage is the step that configures
 * the WebView and loads a given URL into it.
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
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

public class GeneralCompanyInfoActivity extends BaseActivity {
	private ImageButton backButton;
	WebView webView ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.general_company_profile);
		initComponets() ;
		addListener() ;
		
		// The request starts only after initComponets, so webView is assigned before any response
		// can reach loadWebPage.
		new JSONObjectAsyncTasker(this, UrlConstants.companyInfoUrl,
				new CompanyInfoUrlCallback(this), true).execute(RequestParamUtil.toMap(
				new String[] { "code", "name" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(),
								"STOCK_INFO", "STOCK_CODE"),
						SharedPrefsUtil.getString2(getApplicationContext(),
								"STOCK_INFO", "STOCK_NAME") }));
		
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		webView = (WebView) findViewById(R.id.company_info);
		
		TextView title = (TextView) findViewById(R.id.title_text_view);
		title.setText(getResources().getString(R.string.dialog_info2));
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new CompanyInfoCloseListener(this));
	}

	/**
	 * Shows the company profile page in the WebView.
	 */
	@SuppressWarnings("deprecation")
	static void loadWebPage(GeneralCompanyInfoActivity activity, String url) {
		// The client is installed and the settings applied before loadUrl, so they govern this
		// page load. The settings are the same ones HelpActivity applies.
		activity.webView.setWebViewClient(new CompanyInfoWebViewClient(activity));
		activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = activity.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		activity.webView.loadUrl(url);
	}
	
}
