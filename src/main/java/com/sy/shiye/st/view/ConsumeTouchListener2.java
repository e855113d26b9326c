/*
 * Touch listener that consumes every touch on its view by returning true; ShareDialog3 attaches it
 * to the share dialog's root view.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener {
	ConsumeTouchListener2(ShareDialog3 dialog) {
		owner = dialog;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

	final ShareDialog3 owner;
}
