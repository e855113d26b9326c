/*
 * Switches BigDataSelectStockDetailActivity to mode "0" when a touch is released. It posts message
 * 1 to messageHandler, sets userAddFlag to "0" and reloads the detail.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class ModeZeroTouchListener implements View.OnTouchListener {

	ModeZeroTouchListener(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		// Down is consumed only when mode "0" is not
		// already active. Up switches to mode "0" and reloads.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if("0".equals(activity.userAddFlag))
				flag = false;
			else
				flag = true;
		} else
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			activity.messageHandler.sendEmptyMessage(1);
			// userAddFlag is written before reloadDetail runs, so any read of it during the reload
			// gets "0".
			activity.userAddFlag = "0";
			BigDataSelectStockDetailActivity.reloadDetail(activity);
			flag = true;
		}
		return flag;
	}

	private final BigDataSelectStockDetailActivity activity;
}
