/*
 * Turns a checkbox change into a Handler message whose obj is the row's messageId, with what set
 * to 10 when checked and 11 when unchecked.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;

import java.util.HashMap;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final HashMap data;
	
	/** The handler. */
	private final Handler handler;
	
	CheckChangeListener(HashMap data, Handler handler) {
		this.data = data;
		this.handler = handler;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Message.obtain takes a pooled message rather than allocating a new one.
		Message msg = Message.obtain();
		msg.obj = data.get("messageId");
		if (isChecked) {
			msg.what = 10;
		} else {
			msg.what = 11;
		}
		handler.sendMessage(msg);
	}
}
