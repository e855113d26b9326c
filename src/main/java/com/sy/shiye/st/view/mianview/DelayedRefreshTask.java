/*
 * Runnable posted one second after the first pager tab is selected; it makes the company view
 * reload its sorted list.
 */
package com.sy.shiye.st.view.mianview;

final class DelayedRefreshTask implements Runnable {
	final OptionalPageChangeListener outerListener;
	
	DelayedRefreshTask(OptionalPageChangeListener listener) {
		outerListener = listener;
	}
	
	@Override
	public final void run() {
		outerListener.outerView.companyView.reloadSorted();
	}
}
