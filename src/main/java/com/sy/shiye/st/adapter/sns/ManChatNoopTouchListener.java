/*
 * Touch listener set on every SNSManChatListAdapter row. Returning false leaves each touch to the
 * row's normal click and scroll handling.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

final class ManChatNoopTouchListener implements View.OnTouchListener {
	private final SNSManChatListAdapter adapter;

	ManChatNoopTouchListener(SNSManChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
