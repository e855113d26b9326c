/*
 * Keeps the four-page index screen in step when the pager selects a page. It highlights the new
 * tab and resets the tab in activity.currentPage, which still holds the old page, to the plain
 * drawable and color. It loads the new page's data the first time that page is shown and stops the
 * update timers of the other pages. For pages 0, 1 and 3 it posts a refresh task to the activity
 * handler one second later. Page 2 has no timer and gets no task. currentPage is updated only
 * after the switch.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.support.v4.view.ViewPager;


public class AshareIndexMainActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final AshareIndexMainActivity activity;

	public AshareIndexMainActivity$MyOnPageChangeListener(AshareIndexMainActivity ashareindexmainactivity) {
		activity = ashareindexmainactivity;
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		switch (i) {
			default:
				break;

			case 0:
				activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
				// currentPage is still the page being left, so this resets the old tab's
				// background and text color.
				activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
				activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0194));
				activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				// The market view requests its data only while it reports not loaded, so returning
				// to page 0 does not fetch again.
				if (activity.marketView != null && !activity.marketView.isLoaded()) {
					activity.marketView.requestMarketData(false, true);
				}
				if (activity.rankingView != null) {
					activity.rankingView.stopUpdates();
				}
				if (activity.globalView != null) {
					activity.globalView.stopTimer();
				}
				// After a 1000 ms delay the market refresh task runs on the activity's handler.
				activity.handler.postDelayed(new MarketRefreshTask(this), 1000L);
				break;

			case 1:
				activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
				activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
				activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0194));
				// The ranking view loads only on its first visit; it is then paused, where other
				// pages call stopUpdates on it.
				if (!activity.rankingView.isLoaded()) {
					activity.rankingView.loadData(false, true, false);
				}
				activity.marketView.stopTimer();
				activity.rankingView.pauseUpdates();
				if (activity.globalView != null) {
					activity.globalView.stopTimer();
				}
				activity.handler.postDelayed(new RankingRefreshTask(this), 1000L);
				break;

			case 2:
				activity.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
				activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
				activity.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0194));
				// The chart page only loads once and stops the other views' timers.
				if (!activity.chinaEconomyChartView.isLoaded()) {
					activity.chinaEconomyChartView.loadData(false, true);
				}
				activity.marketView.stopTimer();
				if (activity.rankingView != null) {
					activity.rankingView.stopUpdates();
				}
				if (activity.globalView != null) {
					activity.globalView.stopTimer();
				}
				break;

			case 3:
				activity.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
				activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.skin1_cpindex_cgz);
				activity.tabButtons[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
				activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0194));
				// The global view requests news only if it reports not started. Its refresh task
				// is posted before the market timer is stopped.
				if (!activity.globalView.isStarted()) {
					activity.globalView.requestNews(false, true);
				}
				activity.handler.postDelayed(new GlobalRefreshTask(this), 1000L);
				activity.marketView.stopTimer();
				if (activity.rankingView != null) {
					activity.rankingView.stopUpdates();
				}
				break;
		}
		// Stored last, so every case above could still read the previous page.
		activity.currentPage = i;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}
}
