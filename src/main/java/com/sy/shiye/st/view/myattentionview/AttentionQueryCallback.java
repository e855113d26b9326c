/*
 * Handles a reply map: code 1 reloads with the second flag set and sends message 16 to the shared
 * parentHandler; any other code shows the reply's msgtxt.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Message;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class AttentionQueryCallback implements MapConsumer {

	private final AttentionIdeaView view;
	
	AttentionQueryCallback(AttentionIdeaView view) {
		this.view=view;
	}

	@Override
	public void accept(HashMap map) {
		// A missing or non-numeric code throws here and is only printed, leaving the view
		// unchanged.
		try {
			if (Integer.parseInt((String) map.get("code")) == 1) {
				view.loadIdeas(false, true, false);
				Message msg = Message.obtain();
				msg.what = 16;
				AttentionIdeaView.parentHandler.sendMessage(msg);
			} else {
				view.mContext.showShortMsg((String) map.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
