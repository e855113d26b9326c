/*
 * Touch listener that returns true for every event, so every touch is consumed at the view it is
 * set on and goes no further.
 */
package com.sy.shiye.st.view.sns;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final SNSGroupChatingView groupView;

	ConsumeTouchListener(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final boolean onTouch(View view,
			MotionEvent event) {
		return true;    	  
	}

}
