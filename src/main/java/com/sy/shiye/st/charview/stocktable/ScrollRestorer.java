/*
 * Scrolls the given horizontal scroll view back to the panel's saved scrollOffset, animating along
 * x only. It does nothing when the offset is zero or the view is already there.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.ui.CHMainScrollView;

final class ScrollRestorer implements Runnable {
	final StockTablePanel chart;

	@Override
	public final void run() {
		if ((this.chart.scrollOffset != 0)
				&& (this.scrollView.getScrollX() != this.chart.scrollOffset))
			this.scrollView
					.smoothScrollTo(this.chart.scrollOffset, 0);
	}

	private final CHMainScrollView scrollView;

	ScrollRestorer(StockTablePanel statisticsActivity,
			CHMainScrollView scrollView) {
		this.chart = statisticsActivity;
		this.scrollView = scrollView;
	}
}
