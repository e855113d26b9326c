/*
 * Touch handler for one tab of the owning StockSummaryView. When a different tab is released, it
 * swaps the highlight styles, switches the fragment in fl_content through a new transaction, and
 * records the new tab index. Tabs 1 to 4 create their fragments on first selection and reuse them
 * afterwards from the owner's fields, while tab 0 uses the existing pkChart.
 */
package com.sy.shiye.st.charview.company;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.FragmentSwitcher;

final class TabTouchListener implements View.OnTouchListener {
	/**
	 * Index into owner.tabViews that this listener selects; it is also the value the switch below
	 * matches.
	 */
	private final int tabIndex;

	private final BaseActivity activity;

	final StockSummaryView owner;

	TabTouchListener(StockSummaryView owner, int i, BaseActivity activity) {
		this.owner = owner;
		this.tabIndex = i;
		this.activity = activity;
	}

	@Override  
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// Releasing the tab that is already current changes nothing, so no fragment is
			// switched again and no data is requested again.
			if (owner.currentTabIndex == tabIndex) {
				return false;
			} else {
				// Styles are swapped before currentTabIndex changes, because the old index is
				// still needed to reset the previously selected tab.
				owner.tabViews[tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_val_chart_tabtvbg_p"));
				owner.tabViews[tabIndex].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				owner.tabViews[owner.currentTabIndex].setTextColor(activity.getResources().getColor(R.color.valuation_chart_tabtextcolor));
				owner.tabViews[owner.currentTabIndex].setBackgroundResource(R.drawable.valuetion_chart_b1);
				owner.fragmentTransaction = owner.fragmentManager.beginTransaction();
				switch(tabIndex) {
				case 0:
					FragmentSwitcher.switchFragment(owner.currentFragment,owner.pkChart, owner.fragmentTransaction, R.id.fl_content);
					owner.currentFragment = owner.pkChart;
					break;
				case 1:
					// The fragment is created once with stockCode and lastPrice as arguments;
					// later selections reuse it, so it keeps the values from its creation.
					if(null == owner.fiveMinKLineChart) {
						owner.fiveMinKLineChart = ValuetionChart_FiveMinKLine.newInstance();
						Bundle fiveMinKLineAgrs = new Bundle();
						fiveMinKLineAgrs.putString("stockCode", owner.stockCode);
						fiveMinKLineAgrs.putString("lastPrice", owner.lastPrice);
						owner.fiveMinKLineChart.setArguments(fiveMinKLineAgrs);
					}
					
					FragmentSwitcher.switchFragment(owner.currentFragment,owner.fiveMinKLineChart, owner.fragmentTransaction, R.id.fl_content);
					owner.currentFragment = owner.fiveMinKLineChart;
					// Data is requested on every switch to this tab, unless a load is already in
					// progress.
					if(!owner.fiveMinKLineChart.isLoading()) {
						owner.fiveMinKLineChart.requestData(activity);
					}
					break;
				case 2:
					if(null == owner.rkChart) {
						owner.rkChart = ValuetionChart_RK.newInstance();
						Bundle args = new Bundle();
						args.putString("stockCode", owner.stockCode);
						owner.rkChart.setArguments(args);
					}
					FragmentSwitcher.switchFragment(owner.currentFragment,owner.rkChart, owner.fragmentTransaction,  R.id.fl_content);
					owner.currentFragment = owner.rkChart;
					break;
				case 3:
					if(null == owner.zkChart) {
						owner.zkChart = ValuetionChart_ZK.newInstance();
						Bundle args = new Bundle();
						args.putString("stockCode", owner.stockCode);
						owner.zkChart.setArguments(args);
					}
					FragmentSwitcher.switchFragment(owner.currentFragment,owner.zkChart, owner.fragmentTransaction, R.id.fl_content);
					owner.currentFragment = owner.zkChart;
					break;
				case 4:
					if(null == owner.ykChart) {
						owner.ykChart = ValuetionChart_YK.newInstance();
						Bundle args = new Bundle();
						args.putString("stockCode", owner.stockCode);
						owner.ykChart.setArguments(args);
					}
					FragmentSwitcher.switchFragment(owner.currentFragment,owner.ykChart, owner.fragmentTransaction, R.id.fl_content);
					owner.currentFragment = owner.ykChart;
					break;
				}
				// Set last, so later touches and FullScreenTouchListener, which sends
				// currentTabIndex as index, see the new tab.
				owner.currentTabIndex = tabIndex;
			}
			return true;
		}
		return false;
	}

}
