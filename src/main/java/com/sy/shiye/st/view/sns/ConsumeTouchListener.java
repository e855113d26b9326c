package com.sy.shiye.st.view.sns;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final SNSGroupChatingView groupId;

	ConsumeTouchListener(SNSGroupChatingView this$0) {
		this.groupId = this$0;
	}

	@Override
	public final boolean onTouch(View paramAnonymousView,
			MotionEvent paramAnonymousMotionEvent) {
		// Always returns true, so the view's own touch handling never runs.
		return true;    	  
	}

}
