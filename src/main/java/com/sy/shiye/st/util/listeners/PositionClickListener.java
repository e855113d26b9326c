/*
 * On click, sends the handler a message with what 12. Its Bundle holds the stored list position as
 * text under "position" and the data map's "contentId" under "talkId".
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

final class PositionClickListener implements View.OnClickListener {
	private final int position;
	private final HashMap dataMap;
	private final Handler handler;

	PositionClickListener(final int position, final HashMap dataMap, final Handler handler) {
		this.position = position;
		this.dataMap = dataMap;
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		Message message = Message.obtain();
		message.what = 12;
		Bundle bundle = new Bundle();
		// The position is stored as a string, so 3 becomes "3" and the receiver must parse it back
		// into a number.
		bundle.putString("position", position + "");
		bundle.putString("talkId", (String) dataMap.get("contentId"));
		message.setData(bundle);
		handler.sendMessage(message);
	}
}
