/*
 * Closes the adapter's popup when the back key reaches the view this listener is set on; only that
 * key is reported as consumed, so every other key passes through.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.KeyEvent;
import android.view.View;

/*package*/ final class SnsChatListKeyDismissListener implements View.OnKeyListener {

	SnsChatListKeyDismissListener(SNSChatListAdapter adapter) {
		this.adapter = adapter;
	}
	final SNSChatListAdapter adapter;
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean isConsumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adapter.popupWindow.dismiss();
			isConsumed = true;
		}
		return isConsumed;
	}
}
