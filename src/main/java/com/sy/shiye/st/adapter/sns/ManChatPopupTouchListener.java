/*
 * Any touch on the copy popup's content closes the popup if it is showing. Returning false leaves
 * the touch unconsumed, so the popup's own views still receive it.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

final class ManChatPopupTouchListener implements View.OnTouchListener {

	private final SNSManChatListAdapter adapter;
	ManChatPopupTouchListener(SNSManChatListAdapter adapter){
		this.adapter =adapter;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
		}
		return false;
	}
}
