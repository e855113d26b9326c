/*
 * Dismisses a dialog when a press lands outside its content layout.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener2 implements View.OnTouchListener {
	final SNSOfficeGroupChatingView owner;
	private final LinearLayout layout;
	private final Dialog dialog;

	OutsideTouchDismissListener2(SNSOfficeGroupChatingView owner,
			LinearLayout layout, Dialog dialog) {
		super();
		this.owner = owner;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean flag = true;
		// Only an ACTION_DOWN outside the layout's left, right, top and bottom bounds dismisses
		// the dialog and consumes the event. Any other event returns false so it is handled
		// normally. The bounds are the layout's position within its parent.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& (event.getX() < layout.getLeft()
						|| event.getX() > layout.getRight()
						|| event.getY() < layout.getTop() || event.getY() > layout
						.getBottom())) {
			dialog.dismiss();
			flag = true;

		} else {
			flag = false;
		}
		return flag;
	}
}
