/*
 * Dispatches messages for the idea view by their what code: 272 reloads, 10 starts a MarketTimer,
 * 250 loads with the third flag set, and 257 stores a target id.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MarketTimer;

final class AttentionMessageHandler extends Handler {

	private final AttentionIdeaView view;
	
	AttentionMessageHandler(AttentionIdeaView view) {
		super();
		this.view=view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 272) {
			view.reloadIdeas();
		}
		else if (msg.what == 10) {
			// A new MarketTimer replaces any earlier one and is driven by the view's handler and
			// the current request count.
			view.loader=new MarketTimer(view.handler);
			view.loader.startSessionTimer(HttpUtil.getRequestCount());
		}
		else if (msg.what == 250) {
			view.loadIdeas(false, false, true);
		}else if(msg.what == 257){
			Bundle data = msg.getData();
			// The message's data bundle must carry the "tId" string.
			view.targetId= data.getString("tId");
		}
	}

}
