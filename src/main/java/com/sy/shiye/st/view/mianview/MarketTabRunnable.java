package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.HttpUtil;

/**
 * Restarts the market page's timer once its tab has been shown for a second.
 */
final class MarketTabRunnable implements Runnable {
	final AshareIndexView.MyOnPageChangeListener listener;

	MarketTabRunnable(AshareIndexView.MyOnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.indexView.marketView.startTimer(HttpUtil.getRequestCount());
	}
}
