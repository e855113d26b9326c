/*
 * Always returns true, so every touch on the view it is attached to is consumed and never reaches
 * that view's own touch handling.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

/*package*/ final class SnsChatListTouchConsumeListener implements View.OnTouchListener {

	SnsChatListTouchConsumeListener(SNSChatListAdapter adapter) {
		this.adapter = adapter;
	}
	final SNSChatListAdapter adapter;
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;

	}

}
