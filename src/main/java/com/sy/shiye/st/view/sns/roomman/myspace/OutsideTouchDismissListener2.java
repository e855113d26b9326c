/*
 * Dismisses a dialog when a press lands outside the bounds of a given layout.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener2 implements View.OnTouchListener {
	
	final SaleStockView view;	
	
	private final LinearLayout layout;
	
	private final Dialog dialog;
	
	OutsideTouchDismissListener2(SaleStockView view, LinearLayout layout, Dialog dialog) {
		this.view = view;
		this.layout = layout;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Only ACTION_DOWN is tested, comparing the touch position with the layout's left, right,
		// top and bottom. With a left of 40 and a right of 680, a press at x 20 dismisses the
		// dialog and returns true to consume the event. Other events return false and keep their
		// normal handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();
				return true;
			}
		}
		return false;
	}
}
