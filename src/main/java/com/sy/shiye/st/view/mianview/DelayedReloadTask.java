/*
 * Runnable posted one second after the third pager tab is selected; it resets the industry view's
 * tab and then restarts its polling, in that order.
 */
package com.sy.shiye.st.view.mianview;

final class DelayedReloadTask implements Runnable {
	final OptionalPageChangeListener outerListener;
	
	DelayedReloadTask(OptionalPageChangeListener listener) {
		outerListener = listener;
	}
	
	@Override
	public final void run() {
		outerListener.outerView.industryView.resetTab();
		outerListener.outerView.industryView.startPolling();
	}
}
