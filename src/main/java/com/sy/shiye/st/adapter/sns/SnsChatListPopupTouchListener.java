/*
 * While the adapter's popup is showing, any touch on the view closes it; returning false still
 * lets the touch reach the view's normal handling.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

/*package*/ final class SnsChatListPopupTouchListener  implements View.OnTouchListener {

	SnsChatListPopupTouchListener(SNSChatListAdapter adapter) {
		this.adapter = adapter;
	}
	final SNSChatListAdapter adapter;
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 弹窗正在显示时关闭弹窗
		if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
		}
		return false;
	}
	
}
