/*
 * Hides the letter overlay when run; LetterChangedListener posts it 500 ms after the latest letter
 * change.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

final class OverlayTask implements Runnable {

	final ReplayIdIndexActivity activity;

	OverlayTask(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.overlayText.setVisibility(View.GONE);
	}
}
