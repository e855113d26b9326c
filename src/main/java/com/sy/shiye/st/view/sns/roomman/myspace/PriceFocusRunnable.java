package com.sy.shiye.st.view.sns.roomman.myspace;

import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Runnable that moves focus to the quantity input after a focus debounce,
 * then resets the focus counter and the text-change flag.
 */
final class PriceFocusRunnable implements Runnable {
	private final PriceFocusListener listener;

	PriceFocusRunnable(PriceFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		LogUtil.i("shiye", "countEt---priceCount----" + listener.view.pendingCount);
		// The first runnable to run resets the counter, so later runnables from the same burst see
		// 0 and do nothing.
		if (listener.view.pendingCount == 2 && !listener.view.isLoadingMore) {
			// The view is made focusable first because requestFocus fails on a non-focusable view.
			// requestFocusFromTouch covers touch mode.
			listener.view.quantityInput.setFocusable(true);
			listener.view.quantityInput.setFocusableInTouchMode(true);
			listener.view.quantityInput.requestFocus();
			listener.view.quantityInput.requestFocusFromTouch();
		}
		// The reset happens whether or not focus moved.
		listener.view.pendingCount = 0;
		listener.view.isLoadingMore = false;
	}
}
