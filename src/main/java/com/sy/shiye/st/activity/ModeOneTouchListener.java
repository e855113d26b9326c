/*
 * Switches BigDataSelectStockDetailActivity to mode "1" when a touch is released. It posts message
 * 2 to messageHandler, sets userAddFlag to "1" and reloads the detail.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class ModeOneTouchListener implements View.OnTouchListener {

	ModeOneTouchListener(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		// Down is consumed only when mode "1" is not
		// already active. Up switches to mode "1" and reloads.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if("1".equals(activity.userAddFlag))
				flag = false;
			else
				flag = true;
		} else
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			activity.messageHandler.sendEmptyMessage(2);
			// userAddFlag is written before reloadDetail runs, so any read of it during the reload
			// gets "1".
			activity.userAddFlag = "1";
			BigDataSelectStockDetailActivity.reloadDetail(activity);
			flag = true;
		}
		return flag;
	}

	private final BigDataSelectStockDetailActivity activity;
}
