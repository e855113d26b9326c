/*
 * On release, sends the row's user nickname and userId to a Handler. They go as a Bundle in a
 * Message whose what is 11.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;

import java.util.HashMap;

final class NicknameTouchListener implements View.OnTouchListener {
	private final HashMap userData;
	private final Handler handler;

	NicknameTouchListener(final HashMap userData, final Handler handler) {
		this.userData = userData;
		this.handler = handler;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			final Message msg = Message.obtain();
			final Bundle data = new Bundle();
			// The base64-decoded baseNickname is preferred. When it is empty, or when decoding or
			// the cast throws, the plain nickname value is sent instead.
			try {
				String name = (String)userData.get("baseNickname");
				if (!CommonUtils.isEmpty(name)) {
					data.putString("nickname", CryptoUtils.base64DecodeToString(name));
				} else {
					data.putString("nickname", (String)userData.get("nickname"));
				}
			} catch (Exception e) {
				data.putString("nickname", (String)userData.get("nickname"));
			}
			// userId is read outside the try, so it is sent whichever nickname source was used.
			data.putString("userId", (String)userData.get("userId"));
			msg.setData(data);
			msg.what = 11;
			this.handler.sendMessage(msg);
			return true;
		}
		return false;
	}
}
