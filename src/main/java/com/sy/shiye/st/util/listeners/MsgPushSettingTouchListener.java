/*
 * When a touch is released, starts MsgPushMyCreateSettingActivity for a result. It passes the data
 * map's "code" entry as the extra "code" and its "stock" entry under the key "shortName".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.push.MsgPushMyCreateSettingActivity;

import java.util.HashMap;

final class MsgPushSettingTouchListener implements View.OnTouchListener {
	private final BaseActivity activity;
	private final HashMap dataMap;

	MsgPushSettingTouchListener(final BaseActivity activity, final HashMap dataMap) {
		this.activity = activity;
		this.dataMap = dataMap;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Consuming ACTION_DOWN is what lets ACTION_UP reach this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			final Intent intent = new Intent(activity, MsgPushMyCreateSettingActivity.class);
			intent.putExtra("code", (String) dataMap.get("code"));
			intent.putExtra("shortName",
					(String) dataMap.get("stock"));
			// The launched activity's result comes back to the activity's onActivityResult with
			// request code 1792. That code is how the caller tells this launch apart from others.
			activity.startActivityForResult(intent,
					1792);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
		}
		// Move, cancel and other actions are not consumed.
		return false;
	}
}
