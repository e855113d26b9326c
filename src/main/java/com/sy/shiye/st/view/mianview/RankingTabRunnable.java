package com.sy.shiye.st.view.mianview;

/**
 * Restarts the ranking page's updates once its tab has been shown for a second.
 */
final class RankingTabRunnable implements Runnable {
	final AshareIndexView.MyOnPageChangeListener listener;

	RankingTabRunnable(AshareIndexView.MyOnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.indexView.rankingView.startUpdates();
	}
}
