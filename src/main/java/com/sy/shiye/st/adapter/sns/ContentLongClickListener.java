/*
 * Handles a long press on a chat message bubble. It shows the adapter's shared popup window above
 * the pressed view, or centred on screen when the view is near the top. It also copies the message
 * text into adapter.copyContent.
 */
package com.sy.shiye.st.adapter.sns;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ContentLongClickListener implements View.OnLongClickListener {
	final SNSChatListAdapter adapter;
	private final ChatMessage chatMessage;

	ContentLongClickListener(final SNSChatListAdapter adapter,
			final ChatMessage chatMessage) {
		this.adapter = adapter;
		this.chatMessage = chatMessage;
	}

	@Override
	public final boolean onLongClick(View v) {
		int l[] = new int[2];
		v.getLocationInWindow(l);
		Bitmap bitmap = BitmapFactory.decodeResource(adapter.cxt.getResources(),
				R.drawable.attention_company_del_pop2);
		// The bitmap is decoded only to read its size, which the popup placement below is based
		// on.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// A view whose top is in the first eleventh of the screen leaves too little room above it.
		// For example, screenHeight 1100 gives a 100 px threshold. In that case the popup is
		// centred horizontally at half the screen height.
		if (l[1] < adapter.cxt.screenHeight / 11) {
			int xx = adapter.cxt.screenWidth / 2;
			int yy = adapter.cxt.screenHeight;
			adapter.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, xx - w
					/ 2, yy / 2);
		} else {
			int m = v.getRight();
			chatMessage.getMsgForm();
			// The bitmap's width is centred on l[0] + getRight()/2, and subtracting the bitmap
			// height puts the popup's bottom edge at the view's top.
			adapter.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, l[0]
					+ m / 2 - w / 2, l[1] - h);
		}
		adapter.copyContent = chatMessage.getContent();
		// Returning false reports the long click as not consumed.
		return false;
	}
}
