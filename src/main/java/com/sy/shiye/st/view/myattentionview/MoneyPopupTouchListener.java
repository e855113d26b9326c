/*
 * Closes the money view's popup if it is showing, and returns false so the touch still gets normal
 * handling.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.MotionEvent;
import android.view.View;

final class MoneyPopupTouchListener implements View.OnTouchListener {

	private final MyViewMoneyView view;
	
	MoneyPopupTouchListener(MyViewMoneyView view) {
		this.view=view;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (view.popupWindow != null && view.popupWindow.isShowing()) {
			view.popupWindow.dismiss();
		}
		return false;
	}

}
