/*
 * Switches the full-screen K-line tabs. It restyles the clicked and the previously selected
 * buttons, then swaps the matching chart view into chartContainer. Each chart is built on its
 * first use and kept on the activity, so later clicks reuse it and only reload it when needed.
 * Clicking the tab that is already selected does nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.company.CompanyChartView;
import com.sy.shiye.st.charview.company.CompanyKLinePanel;
import com.sy.shiye.st.charview.company.StockChartPanel;
import com.sy.shiye.st.charview.company.StockChartPanel2;
import com.sy.shiye.st.charview.company.StockChartView;

final class TabClickListener implements View.OnClickListener {

	private final int index;
	final KLineFullScreenActivity activity;
	
	TabClickListener(KLineFullScreenActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		if (activity.selectedTab != this.index) {
			activity.tabButtons[this.index].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_kline_btbg_p"));
			activity.tabButtons[this.index].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

			// The old tab is reset before selectedTab is overwritten; swapping these steps would
			// restyle the wrong button.
			activity.tabButtons[activity.selectedTab].setTextColor(activity.getResources().getColor(R.color.black));
			activity.tabButtons[activity.selectedTab].setBackgroundResource(R.drawable.bt_shape);
			activity.selectedTab = this.index;
			// Only one chart view is in the container at a time.
			activity.chartContainer.removeAllViews();

			switch (this.index) {
			case 0:
				if (activity.indexChart == null) {
					activity.indexChart = new CompanyChartView(activity, activity.indexData, activity.stockCode,
							activity.todayHigh, activity.todayLow);
				}

				activity.chartContainer.addView(activity.indexChart.getRootView());
				break;

			case 1:
				if (activity.minuteChart == null) {
					activity.minuteChart = new CompanyKLinePanel(activity, activity.stockCode, activity.lastPrice,
							activity.handler);
				}

				// The minute chart reloads its data on every visit, unlike the other tabs.
				activity.minuteChart.loadData(activity);
				activity.chartContainer.addView(activity.minuteChart.getView());
				break;

			case 2:
				if (activity.dailyChart == null) {
					activity.dailyChart = new StockChartView(activity, activity.stockCode, activity.handler);
				} else {
					// isReady's result is not used here, so a reused daily chart is shown as it
					// is.
					activity.dailyChart.isReady();
				}

				activity.chartContainer.addView(activity.dailyChart.getRootView());
				break;

			case 3:
				if (activity.monthlyChart == null) {
					activity.monthlyChart = new StockChartPanel2(activity, activity.stockCode, activity.handler);
				} else {
					// Cached monthly and yearly charts fetch data again only when they report not
					// ready.
					if (!activity.monthlyChart.isReady()) {
						activity.monthlyChart.loadQuote(activity);
					}
				}

				activity.chartContainer.addView(activity.monthlyChart.getView());
				break;

			case 4:
				if (activity.yearlyChart == null) {
					activity.yearlyChart = new StockChartPanel(activity, activity.stockCode, activity.handler);
				} else {
					if (!activity.yearlyChart.isReady()) {
						activity.yearlyChart.loadKLine(activity);
					}
				}

				activity.chartContainer.addView(activity.yearlyChart.getRootView());
				break;
			}
		}
	}
}
