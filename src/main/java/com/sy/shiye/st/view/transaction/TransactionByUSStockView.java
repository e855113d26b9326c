/*
 * Fragment for US-stock trading. initView binds the banner frame, dot row, error layout, two tab
 * texts and a WebView that loads UrlConstants.frontPageUrl, and initData calls loadData. loadData
 * posts the user id to fundTradeThreeUrl and hands the reply to BannerDataProcessor and
 * StockListCallback. showBanner builds the rolling banner from picture urls. Listener objects in
 * this package get the fragment itself and use its package-private fields and methods.
 */
package com.sy.shiye.st.view.transaction;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.ui.RollViewPager;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TransactionByUSStockView extends BaseFragment {

	/**
	 * Set by newInstance; because it is static, each newInstance call replaces it for every
	 * instance.
	 */
	private static Handler handler;

	FrameLayout bannerLayout;
	boolean dataLoaded = false;
	LinearLayout dotLayout;
	List dots;
	ImageButton refreshButton;
	RelativeLayout rollContainer;
	RollViewPager rollPager;
	RelativeLayout errorLayout;

	private WebView webView;

	private ImageView closeImage;

	private TextView[] tabViews;

	public static TransactionByUSStockView newInstance(Handler handler) {
		TransactionByUSStockView.handler = handler;
		return new TransactionByUSStockView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.transaction_us_page, null);

		this.rollContainer = ((RelativeLayout) view
				.findViewById(R.id.inflate_relativeLayout_roll));
		this.dotLayout = ((LinearLayout) view
				.findViewById(R.id.home_dotLayout));

		closeImage = (ImageView) view
				.findViewById(R.id.close_img);
		closeImage.setVisibility(View.GONE);

		this.bannerLayout = ((FrameLayout) view
				.findViewById(R.id.inflate_framelayout_namesearch));
		// The height is screenHeight / 11 * 1.4; for example, 1100 gives 100 * 1.4 = 140 pixels.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (mContext.screenHeight / 11 * 1.4));
		this.bannerLayout.setLayoutParams(params);

		this.webView = ((WebView) view.findViewById(R.id.inflate_webview));

		this.errorLayout = ((RelativeLayout) view
				.findViewById(R.id.inflate_relativeLayout_error));
		this.refreshButton = ((ImageButton) view
				.findViewById(R.id.inflate_imageButton_refresh));

		tabViews = new TextView[2];

		// Only transaction_tv00 and transaction_tv01 are looked up, and USTabClickListener handles
		// index 0 and 1.
		for (int i = 0; i < tabViews.length; i++) {
			int id = this.mContext.getResources().getIdentifier(
					"transaction_tv0" + i, "id", mContext.getPackageName());
			tabViews[i] = (TextView) view.findViewById(id);
			tabViews[i].setOnClickListener(new USTabClickListener(this, i));
		}
		this.refreshButton.setOnClickListener(new USRefreshClickListener(this));

		closeImage.setOnClickListener(new HidePanelClickListener(this));

		webView.setWebViewClient(new StockUrlWebViewClient(this));

		// check the android version before init the WebView
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
			// Runs only on API levels 11 to 16, removing the searchBoxJavaBridge_ interface before
			// JavaScript is enabled below.
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}

		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are turned on; zoom controls, zooming and plugins are turned
		// off.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setDomStorageEnabled(true);
		// Sets an app cache limit of 1024 * 1024 * 8 = 8,388,608 bytes, stored under the
		// application's cache directory.
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCaceDir = mContext.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		settings.setAppCachePath(appCaceDir);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);

		// The page starts loading inside initView, independent of the data request made from
		// initData.
		webView.loadUrl(UrlConstants.frontPageUrl);
		return view;
	}

	@Override
	protected void initData() {
		loadData(false);
	}

	/**
	 * displayProgress goes to the task: initData passes false and USRefreshClickListener passes
	 * true. Each call builds a new task with new callback objects.
	 */
	public final void loadData(boolean displayProgress) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				this.mContext, UrlConstants.fundTradeThreeUrl,
				new StockListCallback(this), new BannerDataProcessor(this),
				displayProgress);

		HashMap params = RequestParamUtil.toMap(
				new String[] { "userId" },
				new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO",
						"USER_ID") });

		task.execute(new HashMap[] { params });

	}

	// Builds the dot indicators and the rolling banner pages from the picture urls.
	void showBanner(List picUrls, List bannerList) {
		// Null or empty picUrls leave the current dots and pager untouched.
		if ((picUrls != null) && (picUrls.size() != 0)) {
			int size = picUrls.size();
			this.dots = new ArrayList();
			this.dots.clear();
			this.dotLayout.removeAllViews();
			// Dots are rebuilt from scratch, one 6dp square with 5px side margins per url; with 4
			// urls, the first gets dot_focus and the other three get dot_blur.
			for (int k = 0; k < size; k++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						BitmapUtil2.dip2px(mContext, 6.0F),
						BitmapUtil2.dip2px(mContext, 6.0F));
				View dot = new View(mContext);
				params.setMargins(5, 0, 5, 0);

				dot.setLayoutParams(params);
				if (k == 0) {
					dot.setBackgroundResource(R.drawable.dot_focus);
				} else {
					dot.setBackgroundResource(R.drawable.dot_blur);
				}
				this.dots.add(dot);
				this.dotLayout.addView(dot);
			}
			// RollViewPager is given the same dots list, and BannerClickListener receives
			// bannerList alongside the pager.
			this.rollPager = new RollViewPager(mContext, this.dots,
					new BannerClickListener(this, bannerList));
			ArrayList pages = new ArrayList();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			Iterator iterator = picUrls.iterator();
			// Builds one page per url, in iterator order, each showing its image through
			// ImageLoaderHelper.
			while (iterator.hasNext()) {
				View page = inflater.inflate(
						R.layout.select_part_picture_item, null);
				ImageView imageView = (ImageView) page
						.findViewById(R.id.homebanner_detail_pic_img);
				ImageLoaderHelper.displayImage(imageView,
						(String) iterator.next());
				pages.add(page);
			}

			this.rollPager.setPages(pages);

			// The new pager replaces whatever was in rollContainer, so a repeat call does not
			// stack pagers.
			this.rollPager.startRoll();
			this.rollContainer.removeAllViews();
			this.rollContainer.addView(this.rollPager);
		}
	}
}
