/*
 * Shows a concept screen with three lists: two change lists fetched from the rise and fall change
 * URLs, each with its own row of three tabs, and a monthly list. It also has pull-to-refresh and a
 * market timer for periodic refresh. onCreate builds the views, wires the listeners and starts the
 * main request. Returned lists reach the screen through setMonthList, showFirstList,
 * showSecondList and refreshMonthList, which either replace adapters or update the month list in
 * place. firstChangeFlag and secondChangeFlag are the values sent by the two change-list loads.
 * The timer is created after the first request, resumed in onResume and stopped in onPause, and
 * each full or concept reload marks it inactive.
 */
package com.sy.shiye.st.activity.shareindex;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapterObj2;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 概念题材
 *
 */
public class IdeaThemeActivity extends BaseActivity {

	private TextView topLeftText;
	private TextView topRightText;
	private ImageButton backButton;

	SwipeRefreshLayout refreshLayout;
	MyScrollListView firstListView;
	MyScrollListView secondListView;
	MyScrollListView thirdListView;
	/**
	 * Two rows of three tabs: the first row uses ids val_tab_tv01 to val_tab_tv03, the second uses
	 * val_tab_tv04 to val_tab_tv06.
	 */
	TextView[] firstTabViews;
	TextView[] secondTabViews;

	MyViewAdapter firstAdapter;
	MyViewAdapter secondAdapter;
	MyListViewAdapterObj2 listAdapter;

	MarketTimer autoRefreshTimer;

	List monthList = null;
	List firstList = null;
	List secondList = null;
	List thirdList = null;
	List fourthList = null;
	List fifthList = null;
	List sixthList = null;

	/**
	 * Sent as the changeFlag parameter, converted to a decimal string (for example 2 becomes "2").
	 * Both start at 0, the same index as the tab styled as selected at startup.
	 */
	int firstChangeFlag = 0;
	int secondChangeFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.idea_detail_chartview);

		initComponets();
		addListener();
		// The first request runs before the timer exists, so the timer check inside loadData finds
		// null and does nothing.
		loadData(false, true);

		// Started in onResume, which follows onCreate, unless the refresh interval is 0.
		autoRefreshTimer = new MarketTimer(handler);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.idea_backImage);

		TextView title_text = (TextView) findViewById(R.id.idea_title);
		title_text.setText("概念题材");

		RelativeLayout titleLayout = (RelativeLayout) this
				.findViewById(R.id.idea_topbar_lay);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mainSwiperRefresh);
		// tab00 to tab02 resolve to the same views as firstTabViews[0] to [2], so all three
		// first-row labels get the selected text colour here.
		TextView tab00 = (TextView) findViewById(R.id.val_tab_tv01);
		TextView tab01 = (TextView) findViewById(R.id.val_tab_tv02);
		TextView tab02 = (TextView) findViewById(R.id.val_tab_tv03);
		tab00.setTextColor(ChartUtils.getSkinColorId(IdeaThemeActivity.this,
				"_ipo_ps_toptc"));
		tab01.setTextColor(ChartUtils.getSkinColorId(IdeaThemeActivity.this,
				"_ipo_ps_toptc"));
		tab02.setTextColor(ChartUtils.getSkinColorId(IdeaThemeActivity.this,
				"_ipo_ps_toptc"));
		SwipeRefreshHelper.showColorScheme(refreshLayout);

		topLeftText = (TextView) findViewById(R.id.idea_leftchartText);
		topRightText = (TextView) findViewById(R.id.idea_rightchartText);

		firstListView = (MyScrollListView) findViewById(R.id.idea_leftchartlist);
		secondListView = (MyScrollListView) findViewById(R.id.idea_rightchartlist);
		thirdListView = (MyScrollListView) findViewById(R.id.idea_monthlist);

		RelativeLayout title1 = (RelativeLayout) findViewById(R.id.idea_chart_lay1);
		RelativeLayout title2 = (RelativeLayout) findViewById(R.id.idea_chart_lay2);

		title1.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));
		title2.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_myatteniontab_topbg"));

		firstTabViews = new TextView[3];
		secondTabViews = new TextView[3];
		// i + 1 and i + 4 map the loop index onto the two id ranges; each touch listener receives
		// the tab's index i.
		for (int i = 0; i < 3; i++) {
			firstTabViews[i] = (TextView) findViewById(getResources()
					.getIdentifier("val_tab_tv0" + (i + 1), "id",
							getPackageName()));
			secondTabViews[i] = (TextView) findViewById(getResources()
					.getIdentifier("val_tab_tv0" + (i + 4), "id",
							getPackageName()));

			firstTabViews[i].setOnTouchListener(new firstTabListener(this, i));

			secondTabViews[i].setOnTouchListener(new secondTabListener(this, i));

		}

		// Index 0 of each row starts styled as selected, which matches both change flags starting
		// at 0.
		firstTabViews[0].setBackgroundResource(ChartUtils.getSkinDrawableId(
				this, "_val_chart_tabtvbg_p"));
		secondTabViews[0]
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
						"_val_chart_tabtvbg_p"));
		firstTabViews[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		secondTabViews[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
	}

	@Override
	protected void addListener() {

		backButton.setOnClickListener(new IdeaThemeBackClickListener(this));

		refreshLayout.setOnRefreshListener(new IdeaThemeRefreshListener(this));

		topLeftText.setOnClickListener(new IdeaThemeLeftTextClickListener(this));

		topRightText.setOnClickListener(new IdeaThemeRightTextClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(2130968585,
					2130968581);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	private Handler handler = new IdeaThemeHandler(this);

	@SuppressWarnings("unchecked")
	final void setMonthList(List responeList) {
		monthList = responeList;

		listAdapter = new MyListViewAdapterObj2(this, monthList, 2,
				baseHandler, "", "");
		thirdListView.setAdapter(listAdapter);
	}

	/**
	 * Each call replaces firstList and builds a fresh adapter rather than updating the old one.
	 */
	static void showFirstList(IdeaThemeActivity activity, List responeList) {
		activity.firstList = responeList;
		activity.firstAdapter = new MyViewAdapter(activity, responeList, 20,
				activity.baseHandler, "", "", 6);
		activity.firstListView.setAdapter(activity.firstAdapter);
	}

	/**
	 * Same as showFirstList, but for the second list and its view.
	 */
	static void showSecondList(IdeaThemeActivity activity, List responeList) {
		activity.secondList = responeList;
		activity.secondAdapter = new MyViewAdapter(activity, responeList, 20,
				activity.baseHandler, "", "", 6);
		activity.secondListView.setAdapter(activity.secondAdapter);
	}

	/**
	 * 用新数据替换月度列表，首次加载时创建适配器
	 */
	static void refreshMonthList(IdeaThemeActivity activity, List list) {
		// Four cases. Existing list with new data: clear, refill and notify the adapter. No list
		// yet with new data: build the adapter through setMonthList. Existing list with null data:
		// the list is left empty and the adapter is notified. No list with null data: nothing
		// changes. Every path stops the refresh spinner.
		if (activity.monthList != null) {
			activity.monthList.clear();
		}
		if (activity.monthList != null && list != null) {
			activity.monthList.addAll(list);
		} else if (activity.monthList == null && list != null) {
			activity.setMonthList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (activity.listAdapter != null && activity.thirdListView != null) {
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.setRefreshing(false);
	}

	/**
	 * flag is handed to IdeaThemeDataPostListener and flag2 to the tasker; the request carries the
	 * user id from the USER_INFO preferences.
	 */
	public final void loadData(boolean flag, boolean flag2) {

		new JSONObjectAsyncTasker(this, UrlConstants.threeConceptListUrl,
				new IdeaThemeDataPostListener(this, flag),
				new IdeaThemeDataErrorListener(this), flag2).execute(
				RequestParamUtil.toMap(
						new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(getApplicationContext(),
								"USER_INFO", "USER_ID") }));
		// Marks the auto-refresh timer inactive once a full reload starts; the timer is still null
		// on the first call from onCreate.
		if (autoRefreshTimer != null) {
			autoRefreshTimer.setActive(false);
		}
	}

	/**
	 * Requests the refresh-concept URL with no parameters; the tasker gets a one-element array
	 * that holds a null map.
	 */
	public final void reloadConcepts() {
		new JSONObjectAsyncTasker(this, UrlConstants.refreshConceptUrl,
				new IdeaThemeConceptsPostListener(this),
				new IdeaThemeConceptsErrorListener(this), false).execute(new HashMap[] { null });
		if (autoRefreshTimer != null) {
			autoRefreshTimer.setActive(false);
		}
	}

	/**
	 * 加载图表1数据
	 */
	public final void loadFirstChangeList() {
		// Reads firstChangeFlag when called, so the flag must be set before this runs to fetch
		// another tab's data. Unlike loadData, it leaves the timer alone.
		new JSONObjectAsyncTasker(this, UrlConstants.changeConceptRiseUrl,
				new IdeaThemeFirstChangePostListener(this),
				new IdeaThemeFirstChangeErrorListener(this), true).execute(
				RequestParamUtil.toMap(
						new String[] { "changeFlag" },
						new String[] { (firstChangeFlag) + "" }));
	}

	/**
	 * 加载图表2数据
	 */
	public final void loadSecondChangeList() {
		// Mirrors loadFirstChangeList, using secondChangeFlag and the fall URL.
		new JSONObjectAsyncTasker(this, UrlConstants.changeConceptFallUrl,
				new IdeaThemeSecondChangePostListener(this),
				new IdeaThemeSecondChangeErrorListener(this), true).execute(
				RequestParamUtil.toMap(
						new String[] { "changeFlag" },
						new String[] { (secondChangeFlag) + "" }));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the timer and restarts it with the refresh interval; an interval of 0 keeps
		// it off.
		if (autoRefreshTimer != null) {
			autoRefreshTimer.enable();
			autoRefreshTimer.startSessionTimer(HttpUtil.getRequestCount());
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the timer whenever the screen leaves the foreground, so it does not fire while
		// paused; onResume turns it back on.
		if (autoRefreshTimer != null) {
			autoRefreshTimer.stop();
		}
	};

}
