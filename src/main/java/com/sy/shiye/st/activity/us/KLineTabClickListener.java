/*
 * Switches the K-line chart tab. Each listener holds its tab index, 0 to 3. When a tab other than
 * the selected one is clicked, it moves the highlight between the two buttons, records the new
 * selection and puts that tab's chart view alone in the container. Chart views are built on first
 * use and kept on the activity for later switches.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.indicator.IndicatorPanel;
import com.sy.shiye.st.charview.indicator.IntradayChartView;
import com.sy.shiye.st.charview.indicator.StockChartPanel;
import com.sy.shiye.st.charview.indicator.StockIndicatorView;

final class KLineTabClickListener implements View.OnClickListener {
	final USKLineFullScreenActivity activity;

	private final int index;

	KLineTabClickListener(USKLineFullScreenActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Clicking the tab that is already selected does nothing, so its chart is not removed or
		// added again.
		if (activity.selectedTab != index) {
			activity.tabButtons[index].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_kline_btbg_p"));
			activity.tabButtons[index].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			// The old button is reset through selectedTab before it is overwritten; assigning
			// selectedTab first would clear the highlight just given to the new button.
			activity.tabButtons[activity.selectedTab].setTextColor(activity.getResources().getColor(R.color.white));
			activity.tabButtons[activity.selectedTab].setBackgroundResource(R.drawable._transparent_bg);
			activity.selectedTab = index;
			// The container holds a single chart at a time, so the previous tab's view is removed
			// before the new one is added.
			activity.chartContainer.removeAllViews();
			switch (index) {
				case 0:
					if (activity.timeShareView == null) {
						activity.timeShareView = new IntradayChartView(activity, activity.stockCode);
					}
					activity.chartContainer.addView(activity.timeShareView.getView());
					break;
				case 1:
					if (activity.dailyKLineView == null) {
						activity.dailyKLineView = new StockChartPanel(activity, activity.stockCode, activity.handler);
					} else {
						activity.dailyKLineView.isReady();
					}
					activity.chartContainer.addView(activity.dailyKLineView.getRootView());
					break;
				case 2:
					if (activity.weekKLineView == null) {
						activity.weekKLineView = new IndicatorPanel(activity, activity.stockCode, activity.handler);
					} else {
						// Cached week and month views reload their K-line only when their data is
						// not yet ready.
						if (!activity.weekKLineView.isReady()) {
							activity.weekKLineView.loadKLine(activity);
						}
					}
					activity.chartContainer.addView(activity.weekKLineView.getView());
					break;
				case 3:
					if (activity.monthKLineView == null) {
						activity.monthKLineView = new StockIndicatorView(activity, activity.stockCode, activity.handler);
					} else {
						if (!activity.monthKLineView.isDataLoaded()) {
							activity.monthKLineView.loadKLine(activity);
						}
					}
					activity.chartContainer.addView(activity.monthKLineView.getView());
					break;
			}
		}
	}
}
