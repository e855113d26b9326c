/*
 * Opens the help screen with the configured url when the help button is released. Returning true
 * on ACTION_DOWN keeps the gesture's later events coming. An ACTION_UP that
 * CommonUtils.isFastClick reports as a fast repeat returns false, and so does a move, a cancel or
 * any other action.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class HelpTouchListener implements View.OnTouchListener {
	final StockTableView owner;
	private final String url;

	HelpTouchListener(final StockTableView view, final String url) {
		this.owner = view;
		this.url = url;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		boolean res = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CommonUtils.isFastClick()) {
				res = false;
			} else {
				// The url is passed as the "url" extra of StockHelpBookActivity.
				ActivityNav.startActivityWithExtras(owner.activity,
						new Intent(owner.activity,
								StockHelpBookActivity.class),
						new String[] { "url" }, new String[] { this.url },
						false);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			res = false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			res = false;
		} else {
			res = false;
		}
		return res;
	}
}
