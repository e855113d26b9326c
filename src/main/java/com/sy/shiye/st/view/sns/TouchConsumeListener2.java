/*
 * Consumes every touch on the view it is set on by returning true, so the event is not passed on.
 */
package com.sy.shiye.st.view.sns;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener2 implements View.OnTouchListener {
	final SNSOfficeGroupChatingView owner;

	TouchConsumeListener2(SNSOfficeGroupChatingView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
