/*
 * Finishes the given activity when run; InactivityTimer runs it on its own executor thread.
 */
package com.sy.shiye.st.mining.app.zxing.decoding;

import android.app.Activity;

final class FinishTask implements Runnable {
	final Activity activity;

	FinishTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
