/*
 * When a touch is released, opens StockHelpBookActivity with the data map's "helpUrl" passed as
 * the extra "url". It skips this when CommonUtils.isFastClick rejects the tap.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class HelpBookTouchListener3 implements View.OnTouchListener {
	private final BaseActivity activity;
	private final HashMap dataMap;

	HelpBookTouchListener3(BaseActivity activity, HashMap dataMap) {
		this.activity = activity;
		this.dataMap = dataMap;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Consuming ACTION_DOWN is what makes the view deliver the matching ACTION_UP to this
		// listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A tap rejected by isFastClick returns false and starts nothing, so repeated quick
			// taps open the page at most once per accepted tap.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			
			final Intent intent = new Intent(activity, StockHelpBookActivity.class);
			ActivityNav.startActivityWithExtras(activity, intent, 
					new String[] { "url" },
					new String[] { (String) dataMap.get("helpUrl") }, false);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
		}
		// Move, cancel and other actions are left unconsumed.
		return false;
	}
}
