package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;

import java.util.HashMap;

/**
 * A data file item's check box: checked sends 0 and unchecked 1 to the detail screen's handler,
 * with the item's id, which the delete then sends.
 */
final class CardCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final HashMap data;
	private final Handler handler;

	CardCheckListener(HashMap data, Handler handler) {
		this.data = data;
		this.handler = handler;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		data.put("isCheck", isChecked ? "1" : "0");
		Message msg = Message.obtain();
		msg.what = isChecked ? 0 : 1;
		Bundle bundle = new Bundle();
		bundle.putString("id", (String) data.get("id"));
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
