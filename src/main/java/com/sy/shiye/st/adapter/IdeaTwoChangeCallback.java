/*
 * Handles the reply to a subscription change from an IdeaTwoAdapter. On code 1 it sends message 6
 * with the adapter's childPos and groupPos, the row position and valid "1", then marks an idea
 * change in the channel name. Otherwise it shows msgtxt.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

/**
 * 观点切换回调
 */
final class IdeaTwoChangeCallback implements MapConsumer {
	private final int position;
    final IdeaTwoAdapter adapter;

	IdeaTwoChangeCallback(IdeaTwoAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final void accept(HashMap map) {
		try {
            // Code is read straight from the map, and any exception, including a non-numeric code,
            // is only printed with no toast.
            String code = (String)map.get("code");
			if (Integer.parseInt(code) == 1) {
				Message msg = Message.obtain();
				msg.what = 6;
				Bundle data = new Bundle();
				// childPos and groupPos are read when the reply arrives, not when the request was
				// made.
				data.putInt("childPos", adapter.childPos);
				data.putInt("groupPos", adapter.groupPos);
				data.putInt("position", position);
				data.putString("valid", "1");
				msg.setData(data);
				adapter.handler.sendMessage(msg);
				// Example: "INDUSTRY_CHANGE_RESUME" becomes the combined value, which then stays,
				// and any other value becomes "IDEA_FORRESUME".
				if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig
						.getChannelName())) {
					AppConfig.setChannelName("INDUSTRY_IDEA_CHANGE_RESUME");
				} else {
					if (!"INDUSTRY_IDEA_CHANGE_RESUME".equals(AppConfig
							.getChannelName())) {
						AppConfig
								.setChannelName("IDEA_FORRESUME");
					}
				}
			} else {

				String msgtxt = (String) map.get("msgtxt");
				adapter.mContext.showShortMsg(msgtxt);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
