/*
 * Handles the server reply to an idea request. Code 1 sets the channel name to IDEA_CHANGE_RESUME
 * and sends empty message 5 to the adapter's handler; any other code shows msgtxt as a short
 * message.
 */
package com.sy.shiye.st.adapter.profession;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class IdeaResultCallback implements MapConsumer {

	final IdeaRightMenuListviewAdapter2 adapter;

	IdeaResultCallback(IdeaRightMenuListviewAdapter2 adt) {
		adapter = adt;
	}

	@Override
	public void accept(HashMap map) {
		// A missing or non-numeric code throws inside parseInt and is only printed, so the user
		// sees nothing.
		try {
			if (Integer.parseInt((String) map.get("code")) == 1) {
				AppConfig.setChannelName("IDEA_CHANGE_RESUME");

				adapter.handler.sendEmptyMessage(5);
			} else {
				adapter.context.showShortMsg((String) map.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
