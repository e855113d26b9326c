/*
 * Dismisses the dialog when a press lands outside the given layout.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class AttentionOutsideTouchListener implements View.OnTouchListener {

	private final Dialog dialog;
	private final LinearLayout layout;
	
	AttentionOutsideTouchListener(AttentionIdeaView view,LinearLayout layout, Dialog dialog) {
		this.layout=layout;
		this.dialog=dialog;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touch coordinates are compared with the layout's edges; a point exactly on an edge
			// counts as inside.
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();
				return true;
			}
		}
		// Other actions, and presses inside the layout, return false so normal handling continues.
		return false;
	}

}
