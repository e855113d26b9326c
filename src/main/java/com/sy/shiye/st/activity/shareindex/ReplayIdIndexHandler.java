package com.sy.shiye.st.activity.shareindex;

import android.os.Handler;

/**
 * Handed to the grid adapter; the grid sends nothing back to this screen.
 */
final class ReplayIdIndexHandler extends Handler {

	final ReplayIdIndexActivity activity;

	ReplayIdIndexHandler(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}
}
