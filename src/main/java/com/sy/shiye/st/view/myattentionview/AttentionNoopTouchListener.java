/*
 * Touch listener that returns true for every event, so the view consumes all touches.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.MotionEvent;
import android.view.View;

final class AttentionNoopTouchListener implements View.OnTouchListener {

	AttentionNoopTouchListener(AttentionIdeaView view) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
