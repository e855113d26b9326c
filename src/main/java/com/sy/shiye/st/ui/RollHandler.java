package com.sy.shiye.st.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the banner to the next page each time its delayed message arrives.
 */
final class RollHandler extends Handler {
	final RollViewPager pager;

	RollHandler(RollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		pager.rollNext();
	}
}
