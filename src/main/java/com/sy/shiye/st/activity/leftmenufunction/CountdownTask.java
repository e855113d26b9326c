/*
 * Each timer tick lowers secondsLeft by one and sends message 1 to the activity's handler, since
 * TimerTask runs off the UI thread.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	private final BandPhoneActivity activity;

	CountdownTask(BandPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.secondsLeft--;
		activity.handler.sendEmptyMessage(1);
	}

}
