/*
 * Shows the stocks of one concept type as a list, below a row of column tabs that can scroll
 * sideways. The type is chosen by the conceptType and title extras that IndexClickListener sends.
 * onCreate builds the views and makes one load with a progress dialog. setupTabs builds the tabs
 * and the adapter from the first lists, and replaceLists refills the held lists on later loads,
 * falling back to setupTabs when nothing is held yet. Horizontal scroll views register through
 * addScrollView, so that scrollAllTo can move all of them to the same offset.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.UsStockScrollView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UsStockThreeTypeActivity extends BaseActivity {

	private ImageView backIcon;
	/**
	 * Overwritten from the Intent in initComponets, where it becomes null if the extra is missing.
	 */
	private String conceptType = "";

	RelativeLayout titleBar;
	ImageButton actionButton;
	LayoutInflater inflater;
	SwipeRefreshLayout swipeRefresh;
	TextView headerLabel;
	LinearLayout.LayoutParams tabParams;
	private LinearLayout.LayoutParams wideTabParams;
	/**
	 * The horizontal scroll views that are moved together. It starts with the header's scroll view
	 * and grows through addScrollView.
	 */
	protected List scrollViews = new ArrayList();
	public HorizontalScrollView tabScroll;
	private com.sy.shiye.st.ui.UsStockScrollView scrollView;
	private LinearLayout tabLayout;
	ListView listView;
	UsStockAdapter adapter;
	Drawable highIcon;
	Drawable lowIcon;
	Drawable arrowIcon;
	TextView placeholderView;
	/**
	 * The same List objects the adapter holds, so replaceLists can refill them in place.
	 */
	List primaryList = null;
	List secondaryList = null;
	boolean loaded = false;
	int selectedTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.us_stock_three_type_detail_layout);
		initComponets();
		addListener();
		loadData(false, true);
	}

	@Override
	protected void initComponets() {
		inflater = LayoutInflater.from(this);
		backIcon = (ImageView) findViewById(R.id.back);
		TextView titleTextView = ((TextView) findViewById(R.id.head_title));
		titleBar = (RelativeLayout) findViewById(R.id.head_view);
		actionButton = (ImageButton) findViewById(R.id.menu);
		titleTextView.setText(getResources().getString(R.string.title_activity_us_stock_three_type));
		scrollView = ((UsStockScrollView) findViewById(R.id.important_news_col0));
		tabLayout = ((LinearLayout) findViewById(R.id.industry_fl_first_level_adv1));
		headerLabel = ((TextView) findViewById(R.id.profit_listtitle));
		scrollViews.add(scrollView);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.my_fav_refresh_swipe);
		listView = (ListView) findViewById(R.id.my_fav_list);
		// Narrow tabs are a quarter of screenWidth and wide ones half of it; both are 140 × the
		// scale tall. E.g. a screenWidth of 1080 and a scale of 0.5 give 270 × 70 px for narrow
		// tabs.
		tabParams = new LinearLayout.LayoutParams(screenWidth / 4, (int) (AppConfig
				.getThirdScreenWidth() * 140));
		wideTabParams = new LinearLayout.LayoutParams(screenWidth / 2, (int) (AppConfig
				.getThirdScreenWidth() * 140));
		tabParams.gravity = Gravity.CENTER;
		wideTabParams.gravity = Gravity.CENTER;
		// The fixed header label gets the narrow tab size.
		headerLabel.setLayoutParams(tabParams);
		SwipeRefreshHelper.showColorScheme(swipeRefresh);
		applyTitleBackground();
		Intent intent = getIntent();
		titleTextView.setText(intent.getStringExtra("title"));
		conceptType = intent.getStringExtra("conceptType");

		arrowIcon = getResources().getDrawable(R.drawable.taoxin_more_enter);
		// Bounds must be set here because setCompoundDrawables draws with the drawable's current
		// bounds, unlike the variant that uses intrinsic bounds.
		arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(), arrowIcon.getMinimumHeight());

		highIcon = getResources().getDrawable(ChartUtils.getSkinDrawableId(UsStockThreeTypeActivity.this, "_high2"));
		highIcon.setBounds(0, 0, highIcon.getMinimumWidth(), highIcon.getMinimumHeight());

		lowIcon = getResources().getDrawable(ChartUtils.getSkinDrawableId(UsStockThreeTypeActivity.this, "_low2"));
		lowIcon.setBounds(0, 0, lowIcon.getMinimumWidth(), lowIcon.getMinimumHeight());

		applyTitleBackground();
	}

	@Override
	protected void addListener() {
		backIcon.setOnClickListener(new UsStockThreeTypeBackListener(this));
		actionButton.setOnClickListener(new UsStockThreeTypeRefreshClickListener(this));
		swipeRefresh.setOnRefreshListener(new UsStockThreeTypeRefreshListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public final void loadData(final boolean replaceList, final boolean showProgress) {
		JSONObjectAsyncTasker usTasker = new JSONObjectAsyncTasker(UsStockThreeTypeActivity.this,
				UrlConstants.usStockConceptTypeInfoUrl,
				new UsStockThreeTypeCallback(this, replaceList),
				new UsStockThreeTypeParser(this), showProgress);
		String[] values = new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
				"USER_ID"), conceptType };
		HashMap[] maps = new HashMap[] { RequestParamUtil
				.toMap(new String[] { "userId", "conceptType" }, values) };
		usTasker.execute(maps);
	}

	final void setupTabs(List tabNames, List primaryList, List secondaryList) {

		// Tabs are built only on the first call; later calls keep the existing tabs and only swap
		// the lists and the adapter.
		if (tabLayout.getChildCount() == 0) {
			// The last two names get no tab, e.g. 6 names give 4 tabs, and fewer than three names
			// give none.
			int tabCount = tabNames.size() - 2;
			for (int index = 0; index < tabCount; index++) {
				TextView textView = (TextView) inflater.inflate(
						R.layout.main_social_top_item_layout2,
						null);
				textView.setLayoutParams(tabParams);
				textView.setText((CharSequence) tabNames.get(index));
				textView.setCompoundDrawables(null, null, arrowIcon, null);
				tabLayout.addView(textView);
				// Each tab's listener receives the tab's position and its own view.
				textView.setOnClickListener(new UsStockSortClickListener(this, index, textView));
			}

			tabLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
					"_myatteniontab_topbg"));
			headerLabel.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
					"_myatteniontab_topbg"));
			headerLabel.setVisibility(View.VISIBLE);

		}

		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
		// A new adapter is built on every call and shares the given lists.
		adapter = new UsStockAdapter(this, this, primaryList, secondaryList);
		listView.setAdapter(adapter);
	}

	/**
	 * Clears both held lists, then refills them when a secondary list is held and newSecondaryList
	 * is not null. When nothing is held and newPrimaryList is not null, it falls back to
	 * setupTabs, the only path that uses tabNames. Any other combination leaves the lists empty
	 * and only notifies.
	 */
	final void replaceLists(List tabNames, List newPrimaryList, List newSecondaryList) {
		if (primaryList != null)
			primaryList.clear();
		if (secondaryList != null)
			secondaryList.clear();
		if (secondaryList != null && newSecondaryList != null) {
			secondaryList.addAll(newSecondaryList);
			primaryList.addAll(newPrimaryList);
		} else if (primaryList == null && newPrimaryList != null) {
			setupTabs(tabNames, newPrimaryList, newSecondaryList);
			swipeRefresh.setRefreshing(false);
			return;
		}
		if (adapter != null && listView != null)
			adapter.notifyDataSetChanged();
		// The spinner is stopped on every path through this method.
		swipeRefresh.setRefreshing(false);
	}

	private void applyTitleBackground() {
		((RelativeLayout) findViewById(R.id.title)).setBackgroundResource(ChartUtils
				.getSkinDrawableId(UsStockThreeTypeActivity.this, "_titlebg"));
	}


	@SuppressLint("NewApi")
	public final void addScrollView(final UsStockScrollView scrollView) {
		// Turns off over-scroll on the view before registering it.
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		scrollViews.add(scrollView);
	}

	/**
	 * Moves every registered scroll view to (x, y) except the one that is the same object as
	 * tabScroll. When tabScroll is null, none is skipped.
	 */
	public final void scrollAllTo(final int x, final int y) {
		final Iterator iter = scrollViews.iterator();
		while (iter.hasNext()) {
			final UsStockScrollView scrollView = (UsStockScrollView) iter.next();
			if (tabScroll != scrollView) {
				scrollView.smoothScrollTo(x, y);
			}
		}
	}

}
