package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.HttpUtil;

/**
 * Restarts the global page's timer once its tab has been shown for a second.
 */
final class GlobalTabRunnable implements Runnable {
	final AshareIndexView.MyOnPageChangeListener listener;

	GlobalTabRunnable(AshareIndexView.MyOnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.indexView.globalView.enableTimer();
		listener.indexView.globalView.startTimer(HttpUtil.getErrorCount());
	}
}
