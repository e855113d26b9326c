/*
 * Opens the soft keyboard for the search field when it is touched.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {

	final DiagnoseStockSearchActivity activity;

	SearchTouchListener(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int inputType = activity.searchEdit.getInputType();
		// The input type is set to TYPE_NULL only around openKeyboard and then restored; returning
		// false lets the field handle the touch as usual.
		activity.searchEdit.setInputType(InputType.TYPE_NULL);
		activity.openKeyboard(activity.searchEdit);
		activity.searchEdit.setInputType(inputType);
		return false;
	}

}
