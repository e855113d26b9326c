/*
 * Dismisses the dialog when a touch-down falls above layout's top or below its bottom, and
 * consumes that event. Touches inside that vertical span, and all other actions, return false.
 * Only Y is tested, so side taps within the span keep the dialog open.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {
	final ProfessionDataDetailActivity activity;
	private final RelativeLayout layout;
	private final Dialog dialog;
	OutsideTouchDismissListener(final ProfessionDataDetailActivity activity, final RelativeLayout layout, final Dialog dialog) {
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();
				return true;
			}
		}
		return false;
	}
}
