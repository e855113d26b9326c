/*
 * Hosts two child fragments in a pager and switches between them with two tab text views, keeping
 * one tab drawn with the skin's highlight. Tab i maps to page i. A tab click only moves the pager;
 * the page-change listener then restyles the old and new tabs and records currentTab. Both child
 * fragments get the same handler, which also carries the delayed runnables posted here. Selecting
 * page 0 loads its data once, while selecting page 1 posts a refresh delayed by switchDelay, which
 * stays 0 until refreshAfterDelay raises it.
 */
package com.sy.shiye.st.view.mianview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.bigdata.BigDataAllConditionView;
import com.sy.shiye.st.view.bigdata.BigDataOnwChanageView;

import java.util.ArrayList;
import android.support.v4.view.ViewPager;

@SuppressLint("HandlerLeak")
public class BigDataView extends BaseFragment {

	/**
	 * Package-private so the nested listeners can move it and read it.
	 */
	MyViewPager2 viewPager;
	TextView[] tabButtons;
	private ArrayList fragments;
	public BigDataOnwChanageView onwChangeView;
	BigDataAllConditionView allConditionView;
	/**
	 * Index of the highlighted tab and page; it changes only at the end of onPageSelected, so
	 * while restyling it still names the previous tab.
	 */
	int currentTab = 0;
	/**
	 * Left at 0 by default, so page 1 refreshes are posted with no delay until refreshAfterDelay
	 * sets 1000 ms; nothing here lowers it again.
	 */
	int switchDelay;

	/**
	 * Shared with both child fragments through newInstance and also used to post the delayed
	 * runnables below.
	 */
	Handler handler = new BigDataHandler(this);

	public static BigDataView newInstance() {
		BigDataView fragment = new BigDataView();
		return fragment;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bigdata_mainview2, null);
		viewPager = (MyViewPager2) view.findViewById(2131165258);
		viewPager.disableTouch();

		tabButtons = new TextView[2];
		for (int i = 0; i < 2; i++) {
			// Ids are looked up by name, so i = 0 and 1 resolve middle_btn00 and middle_btn01, and
			// each button's index is the page it opens.
			tabButtons[i] = (TextView) view.findViewById(mContext
					.getResources().getIdentifier("middle_btn0" + i, "id",
							mContext.getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		fragments = new ArrayList();
		allConditionView = BigDataAllConditionView.newInstance(handler);
		onwChangeView = BigDataOnwChanageView.newInstance(handler);
		// Add order fixes the page indices: 0 is allConditionView and 1 is onwChangeView, matching
		// tabButtons and the cases in onPageSelected.
		fragments.add(allConditionView);
		fragments.add(onwChangeView);
		// Only the current tab gets the highlight here; the other keeps the styling from the
		// layout.
		tabButtons[currentTab]
				.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext,
						"_maintab_topbg_p"));
		tabButtons[currentTab]
				.setTextColor(ChartUtils.getSkinColorId(mContext,
						"_ipo_ps_toptc"));
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getChildFragmentManager(), fragments));
		// A limit of 2 covers both pages, so neither child fragment is torn down while the other
		// is shown.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		return view;
	}

	/**
	 * Re-reads the skin resources for the current tab's highlight and lets onwChangeView refresh
	 * its adapter; onwChangeView is null until initView has run.
	 */
	public final void refreshTabs() {
		tabButtons[currentTab].setBackgroundResource(ChartUtils
				.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentTab].setTextColor(ChartUtils.getSkinColorId(mContext,
				"_ipo_ps_toptc"));
		if (onwChangeView != null) {
			onwChangeView.refreshAdapter();
		}
	}

	public final int getCurrentTab() {
		return currentTab;
	}

	@Override
	protected void initData() {

	}

	/**
	 * From now on each selection of page 1 waits 1000 ms before its refresh runs, and a
	 * ResetPageRunnable is posted after 200 ms.
	 */
	public final void refreshAfterDelay() {
		switchDelay = 1000;
		handler.postDelayed(new ResetPageRunnable(this), 200L);
	}

	/**
	 * Jumps the pager to its tab's page without a smooth scroll; all restyling is left to
	 * onPageSelected.
	 */
	public static class MyOnClickListener implements View.OnClickListener {
		final BigDataView view;
		private int position;
		{
			// Overwritten by the constructor, so this 0 never survives construction.
			position = 0; // 图标位置
		}

		public MyOnClickListener(BigDataView bigdataview, int position) {
			this.view = bigdataview;
			this.position = position;
		}

		// 图标点击事件
		public void onClick(View view) {
			this.view.viewPager.setCurrentItem(position, false);
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final BigDataView view;

		// 页面滑动 position:页面位置
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * Highlights the new tab first, then resets the tab still held in currentTab to the plain
		 * background and color; for example, moving from 0 to 1 highlights tab 1, clears tab 0,
		 * then stores 1.
		 */
		public void onPageSelected(int position) {
			switch (position) {
				case 0 :
					view.tabButtons[0]
							.setBackgroundResource(ChartUtils.getSkinDrawableId(
									view.mContext, "_maintab_topbg_p"));
					view.tabButtons[view.currentTab]
							.setBackgroundResource(R.drawable.maintab_topbg);
					view.tabButtons[view.currentTab]
							.setTextColor(view.mContext.getResources().getColor(
									2131427733));
					view.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(
							view.mContext, "_ipo_ps_toptc"));
					// Page 0 requests data only while allConditionView reports it is not loaded,
					// so revisiting the page does not fetch again.
					if (!view.allConditionView.isLoaded()) {
						view.allConditionView.requestData(false, true);
					}
					break;
				case 1 :
					view.tabButtons[1]
							.setBackgroundResource(ChartUtils.getSkinDrawableId(
									view.mContext, "_maintab_topbg_p"));
					view.tabButtons[view.currentTab]
							.setBackgroundResource(R.drawable.maintab_topbg);
					view.tabButtons[view.currentTab]
							.setTextColor(view.mContext.getResources().getColor(
									2131427733));
					view.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(
							view.mContext, "_ipo_ps_toptc"));
					// The page 1 refresh is deferred by switchDelay: 0 ms by default and 1000 ms
					// after refreshAfterDelay.
					view.handler.postDelayed(new PageChangeRefreshRunnable(this),
							view.switchDelay);
					break;
			}
			// Stored last so that both cases above can still reach the previously selected tab.
			view.currentTab = position;
		}

		public void onPageScrollStateChanged(int i) {
		}

		public MyOnPageChangeListener(BigDataView bigdataview) {
			this.view = bigdataview;
		}
	}
}
