package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * Opens the help page at the row's helpUrl when a tap is released.
 */
final class StockHelpTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final HashMap itemData;

	StockHelpTouchListener(final BaseActivity activity, final HashMap itemData) {
		this.activity = activity;
		this.itemData = itemData;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// DOWN is consumed so that UP reaches this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A fast repeat tap returns false and opens nothing.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			// helpUrl travels as the "url" extra and is null if the map lacks it.
			ActivityNav.startActivityWithExtras(this.activity, 
					new Intent(this.activity, StockHelpBookActivity.class), 
						new String[] { "url" }, new String[] { (String)this.itemData.get("helpUrl") }, false);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

		}
		return false;
	}
}
