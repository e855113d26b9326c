/*
 * Closes the MyOptionalView popup on any touch while it is showing. Returning false lets the
 * touched view still handle the event as usual.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.MotionEvent;
import android.view.View;

final class OptionalTouchListener implements View.OnTouchListener {
	OptionalTouchListener(MyOptionalView myOptionalView) {
		this.owner = myOptionalView;
	}

	final MyOptionalView owner;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((this.owner.popupWindow != null) && (this.owner.popupWindow.isShowing())) {
			this.owner.popupWindow.dismiss();
		}
		return false;
	}
}
