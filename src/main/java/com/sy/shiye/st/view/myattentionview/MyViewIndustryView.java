/*
 * Fragment that shows industry data in a main list plus five tab lists laid side by side, one
 * screen width each, inside a horizontal container. slideToNext and slideToPrevious translate all
 * five lists together and keep currentTab, the title text and the five flag icons in step. Data is
 * fetched from myTradeInfoUrl by asynchronous tasks whose parsers and callbacks fill the lists
 * through showIndustryList and showTabList. A MarketTimer built on innerHandler is driven by the
 * polling methods, and parentHandler is the static handler set by newInstance.
 */
package com.sy.shiye.st.view.myattentionview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.ListViewUtils;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行业
 */
@SuppressLint("HandlerLeak")
public class MyViewIndustryView extends BaseFragment {

	/**
	 * Static, so every instance shares the handler passed to the most recent newInstance call; it
	 * is null until then.
	 */
	static Handler parentHandler;
	TextView titleView;
	List industryList;
	MyScrollListView mainList;
	SwipeRefreshLayout refreshLayout;
	/**
	 * Created in initData with innerHandler; it is null before that, which every polling method
	 * checks.
	 */
	MarketTimer poller;
	MyScrollListView tabList1;
	MyScrollListView tabList2;
	MyScrollListView tabList3;
	MyScrollListView tabList4;
	MyScrollListView tabList5;
	MyListViewAdapter tabAdapter1;
	MyListViewAdapter tabAdapter2;
	MyListViewAdapter tabAdapter3;
	MyListViewAdapter tabAdapter4;
	MyListViewAdapter tabAdapter5;
	MyListViewAdapter industryAdapter;
	private ImageView[] flagViews;
	private RelativeLayout tabBar;
	private LinearLayout tabListContainer;
	private TextView tabTitle;
	private ImageView editButton;
	private boolean editable;
	/** 当前选中标签 */
	int currentTab = 0;
	/**
	 * Titles for tabs 0 to 4; currentTab indexes this array and flagViews together, so both must
	 * keep five entries.
	 */
	private String[] tabTitles = null;

	public static MyViewIndustryView newInstance(Handler parent) {
		parentHandler = parent;
		MyViewIndustryView fragment = new MyViewIndustryView();
		return fragment;
	}

	/**
	 * Given to the timer and to every adapter built here, so their messages go to
	 * IndustryMessageHandler for this fragment.
	 */
	Handler innerHandler = new IndustryMessageHandler(this);

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutInflater inflate = inflater;
		View inflate2 = inflate.inflate(R.layout.myview_main_view3, null);
		this.refreshLayout = ((SwipeRefreshLayout) inflate2
				.findViewById(R.id.refreshLayout));
		this.mainList = ((MyScrollListView) inflate2
				.findViewById(R.id.stockList));
		this.tabBar = ((RelativeLayout) inflate2.findViewById(R.id.tabBar));
		this.tabTitle = ((TextView) inflate2.findViewById(R.id.tabTitle));
		this.titleView = (TextView) inflate2
				.findViewById(R.id.at_industry_titleView);
		this.editButton = ((ImageView) inflate2.findViewById(R.id.edit_mystock));

		// Flag icons are found by resource name, mview_ids_flag0 through mview_ids_flag4, in tab
		// order.
		this.flagViews = new ImageView[5];
		for (int i = 0; i < 5; i++) {
			flagViews[i] = ((ImageView) inflate2.findViewById(mContext.getResources()
					.getIdentifier("mview_ids_flag" + i, "id",
							mContext.getPackageName())));
		}

		this.tabListContainer = ((LinearLayout) inflate2
				.findViewById(R.id.stock_tablist_container));
		// Each tab list gets the full screen width and WRAP_CONTENT (-2) height. Because the lists
		// are added in order, tab n starts at (n - 1) * screenWidth in the container, which the
		// slide offsets rely on.
		this.tabList1 = new MyScrollListView(mContext, null);
		this.tabList1.setLayoutParams(new LinearLayout.LayoutParams(
				mContext.screenWidth, -2));
		ListViewUtils.setListViewHeight(this.tabList1);
		this.tabListContainer.addView(this.tabList1);
		this.tabList1.setDivider(mContext.getResources().getDrawable(
				R.drawable.strategydivider));
		this.tabList1.setSelector(mContext.getResources().getDrawable(
				R.drawable.transparent));
		this.tabList2 = new MyScrollListView(mContext, null);
		this.tabList2.setLayoutParams(new LinearLayout.LayoutParams(
				mContext.screenWidth, -2));
		ListViewUtils.setListViewHeight(this.tabList2);
		this.tabListContainer.addView(this.tabList2);
		this.tabList2.setDivider(mContext.getResources().getDrawable(
				R.drawable.strategydivider));
		this.tabList2.setSelector(mContext.getResources().getDrawable(
				R.drawable.transparent));
		this.tabList3 = new MyScrollListView(mContext, null);
		this.tabList3.setLayoutParams(new LinearLayout.LayoutParams(
				mContext.screenWidth, -2));
		ListViewUtils.setListViewHeight(this.tabList3);
		this.tabListContainer.addView(this.tabList3);
		this.tabList3.setDivider(mContext.getResources().getDrawable(
				R.drawable.strategydivider));
		this.tabList3.setSelector(mContext.getResources().getDrawable(
				R.drawable.transparent));
		this.tabList4 = new MyScrollListView(mContext, null);
		this.tabList4.setLayoutParams(new LinearLayout.LayoutParams(
				mContext.screenWidth, -2));
		ListViewUtils.setListViewHeight(this.tabList4);
		this.tabListContainer.addView(this.tabList4);
		this.tabList4.setDivider(mContext.getResources().getDrawable(
				R.drawable.strategydivider));
		this.tabList4.setSelector(mContext.getResources().getDrawable(
				R.drawable.transparent));
		this.tabList5 = new MyScrollListView(mContext, null);
		this.tabList5.setLayoutParams(new LinearLayout.LayoutParams(
				mContext.screenWidth, -2));
		ListViewUtils.setListViewHeight(this.tabList5);
		this.tabListContainer.addView(this.tabList5);
		this.tabList5.setDivider(mContext.getResources().getDrawable(
				R.drawable.strategydivider));
		this.tabList5.setSelector(mContext.getResources().getDrawable(
				R.drawable.transparent));

		this.tabTitles = new String[] { "实时涨跌幅", "平均过去5天涨跌幅", "平均过去30天涨跌幅",
				"平均过去一年涨跌幅", "PE/LTM" };
		this.flagViews[0].setImageResource(ChartUtils.getSkinDrawableId(mContext,
				"_m_flagicon_p"));
		SwipeRefreshHelper.showColorScheme(this.refreshLayout);
		// refreshViews runs last because it needs editButton and flagViews assigned above.
		refreshViews();
		return inflate2;
	}

	@Override
	protected void initData() {
		// industryList is created here, so initData must run before loadIndustryData, which clears
		// it.
		industryList = new ArrayList();
		this.tabBar.setOnClickListener(new OpenIndustryListener(this));
		this.editButton.setOnClickListener(new IndustryEditClickListener(this));
		this.refreshLayout.setOnRefreshListener(new IndustryRefreshListener(this));
		poller = new MarketTimer(innerHandler);
	}

	/** 重新开启定时器轮询 */
	public final void startPolling() {
		// Calls stopPolling, which runs poller.enable(), and then starts the session timer with
		// HttpUtil's current request count; nothing happens while the poller has not been created.
		if (this.poller != null) {
			stopPolling();
			this.poller
					.startSessionTimer(HttpUtil.getRequestCount());
		}
	}

	/** 定时器轮询停止 */
	public final void resumePolling() {
		// Stops the poller directly, unlike stopPolling, which calls enable.
		if (this.poller != null) {
			this.poller.stop();
		}
	}

	public final void stopPolling() {
		if (this.poller != null) {
			this.poller.enable();
		}
	}

	/**
	 * 加载行业列表数据
	 */
	public final void loadIndustryData(boolean refresh,
			boolean cancelable) {
		this.industryList.clear();

		// Posts userId and zipFlag "1" to myTradeInfoUrl. IndustryDataParser transforms the reply,
		// and IndustryDataCallback, given the refresh flag, handles the result; cancelable is
		// passed through to the task.
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(
				mContext, UrlConstants.myTradeInfoUrl,
				new IndustryDataCallback(this, refresh),
				new IndustryDataParser(this), cancelable);
		HashMap parameter = RequestParamUtil.toMap(new String[] { "userId",
				"zipFlag" }, new String[] {
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" });
		HashMap[] params = new HashMap[] { parameter };
		asyncTasker.execute(params);
	}

	static void showIndustryList(MyViewIndustryView view, List list) {
		// Builds a fresh adapter on each call rather than updating the old one; it passes 4 and an
		// empty tab, where the tab lists pass 5 and their tab number.
		view.industryAdapter = new MyListViewAdapter(view.mContext, list, 4,
				view.innerHandler, "", "", 2);
		view.mainList.setAdapter(view.industryAdapter);
	}

	/** 按标签序号（1-5）为对应的列表设置适配器 */
	static void showTabList(MyViewIndustryView view, List list, String tab) {
		// tab must be a numeric string: a non-number throws NumberFormatException, and numbers
		// outside 1 to 5 are ignored.
		switch (Integer.parseInt(tab)) {
		case 1:
			view.tabAdapter1 = new MyListViewAdapter(view.mContext, list, 5,
					view.innerHandler, tab, "", 2);
			view.tabList1.setAdapter(view.tabAdapter1);
			break;
		case 2:
			view.tabAdapter2 = new MyListViewAdapter(view.mContext, list, 5,
					view.innerHandler, tab, "", 2);
			view.tabList2.setAdapter(view.tabAdapter2);
			break;
		case 3:
			view.tabAdapter3 = new MyListViewAdapter(view.mContext, list, 5,
					view.innerHandler, tab, "", 2);
			view.tabList3.setAdapter(view.tabAdapter3);
			break;
		case 4:
			view.tabAdapter4 = new MyListViewAdapter(view.mContext, list, 5,
					view.innerHandler, tab, "", 2);
			view.tabList4.setAdapter(view.tabAdapter4);
			break;
		case 5:
			view.tabAdapter5 = new MyListViewAdapter(view.mContext, list, 5,
					view.innerHandler, tab, "", 2);
			view.tabList5.setAdapter(view.tabAdapter5);
			break;
		default:
			break;
		}
	}

	private void updateTabIndicator() {
		// currentTab must be between 0 and 4 here, since it indexes both tabTitles and flagViews.
		this.tabTitle.setText(this.tabTitles[this.currentTab]);
		for (int i = 0; i < tabTitles.length; i++) {
			if (i == this.currentTab) {
				flagViews[i].setImageResource(ChartUtils.getSkinDrawableId(mContext,
						"_m_flagicon_p"));
			} else {
				flagViews[i].setImageResource(R.drawable.mview_flag_normal);
			}
		}
	}

	public final void slideToNext() {
		// Moves every list from -currentTab to -(currentTab + 1) screen widths; for currentTab 1
		// and width 1080 that is -1080 to -2160. setFillAfter keeps the lists at the end offset,
		// since the animation does not change their layout position.
		TranslateAnimation slide = new TranslateAnimation(
				-this.currentTab * mContext.screenWidth, -(this.currentTab + 1)
						* mContext.screenWidth, 0.0F, 0.0F);
		slide.setFillAfter(true);
		slide.setDuration(300L);
		this.tabList1.startAnimation(slide);
		this.tabList2.startAnimation(slide);
		this.tabList3.startAnimation(slide);
		this.tabList4.startAnimation(slide);
		this.tabList5.startAnimation(slide);
		// currentTab is advanced only after the animation is built, because the start offset uses
		// the old value.
		this.currentTab += 1;
		updateTabIndicator();
	}

	public final void slideToPrevious() {
		// Here currentTab is decremented first, so the lists run from the old offset -(currentTab
		// + 1) back to -currentTab widths.
		this.currentTab -= 1;
		TranslateAnimation slide = new TranslateAnimation(-(this.currentTab + 1)
				* mContext.screenWidth, -this.currentTab * mContext.screenWidth,
				0.0F, 0.0F);
		slide.setFillAfter(true);
		slide.setDuration(300L);
		this.tabList1.startAnimation(slide);
		this.tabList2.startAnimation(slide);
		this.tabList3.startAnimation(slide);
		this.tabList4.startAnimation(slide);
		this.tabList5.startAnimation(slide);
		updateTabIndicator();
	}

	/** 按当前皮肤刷新图标和列表 */
	public final void refreshViews() {
		this.editButton.setImageResource(ChartUtils.getSkinDrawableId(mContext,
				"_edit_btn"));

		// Only the selected flag is reskinned here; the other flags keep their drawable until
		// updateTabIndicator runs.
		if ((this.flagViews != null) && (this.flagViews.length != 0)) {
			this.flagViews[this.currentTab].setImageResource(ChartUtils
					.getSkinDrawableId(mContext, "_m_flagicon_p"));
		}

		// Only tabs 4 and 5 have their cached row views cleared on a skin change.
		if (this.tabAdapter4 != null) {
			this.tabAdapter4.notifyDataSetChangedAndClearCachedViews();
		}
		if (this.tabAdapter5 != null) {
			this.tabAdapter5.notifyDataSetChangedAndClearCachedViews();
		}
	}

	public final void resetTab() {
		// Resets the title and flags to the first tab without animating the lists back.
		this.currentTab = 0;
		updateTabIndicator();
	}

	public final void loadData() {
		// Same request as loadIndustryData, but with a different parser and callback, not
		// cancelable, and without clearing industryList first.
		JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(
				mContext, UrlConstants.myTradeInfoUrl,
				new IndustryDataCallback2(this),
				new IndustryRefreshParser(this), false);
		HashMap parameter = RequestParamUtil.toMap(new String[] { "userId",
				"zipFlag" }, new String[] {
				SharedPrefsUtil.getString2(mContext.getApplicationContext(),
						"USER_INFO", "USER_ID"), "1" });
		HashMap[] params = new HashMap[] { parameter };
		asyncTasker.execute(params);
	}

	public final boolean isEditable() {
		return editable;
	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}

}
