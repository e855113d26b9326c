/*
 * Touch listener that dismisses the dialog when a press lands outside the given layout's bounds,
 * and consumes that press. Every other event returns false, so normal handling continues.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Outside touch dismiss listener.
 * Dismisses the dialog when touching outside the contentLayout area.
 */
final class OutsideTouchDismissListener implements View.OnTouchListener {

	final MyViewMoneyView moneyView;
	private final LinearLayout layout;
	private final Dialog dialog;

	OutsideTouchDismissListener(MyViewMoneyView moneyView, LinearLayout layout, Dialog dialog) {
		this.moneyView = moneyView;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Edges count as inside: a press exactly on the left or right edge does not dismiss.
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight()
					|| event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();
				return true;
			}
		}
		return false;
	}
}
