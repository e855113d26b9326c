/*
 * Same outside-tap logic as the entry screen's dialog, used for the dialog shown by
 * DiagnoseStockResultCallback: a finger lifted outside the layout's bounds dismisses it.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DiagnoseStockDialogTouchListener implements View.OnTouchListener{
	final DiagnoseStockActivity activity;
	private final LinearLayout layout;
	private final Dialog dialog;

	DiagnoseStockDialogTouchListener(DiagnoseStockActivity activity,LinearLayout layout,Dialog dialog){
		this.activity=activity;
		this.layout=layout;
		this.dialog=dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN
				 && event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			if (x < layout.getLeft() || x > layout.getRight()
					|| y < layout.getTop() || y > layout.getBottom()) {
				dialog.dismiss();
				// Returning false here leaves the release unconsumed; every other touch, including
				// a release inside, returns true.
				return false;
			}
		}
		return true;
	}
}
