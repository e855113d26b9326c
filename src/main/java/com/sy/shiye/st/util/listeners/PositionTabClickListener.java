/*
 * Sends a tab tap to a handler: the tab's position goes into the message Bundle under "position",
 * and tabName picks the what code, 4369 for mainAct, 8738 for openAccount, 13107 for changeZQ and
 * 17476 for jyb.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PositionTabClickListener implements View.OnClickListener {
	
	private final int position;
	
	private final String tabName;
	
	/** The handler. */
	private final Handler handler;
	
	PositionTabClickListener(int position, String tabName, Handler handler) {
		this.position = position;
		this.tabName = tabName;
		this.handler = handler;
	}
	
	@Override
	public final void onClick(View view) {
		Message tabMsg = new Message();
		Bundle tabBundler = new Bundle();
		tabBundler.putInt("position", position);
		tabMsg.setData(tabBundler);
		if ("mainAct".equals(tabName)) {
			tabMsg.what = 4369;
		} else {
			if ("openAccount".equals(tabName)) {
				tabMsg.what = 8738;
			} else {
				if ("changeZQ".equals(tabName)) {
					tabMsg.what = 13107;
				} else {
					if ("jyb".equals(tabName)) {
						tabMsg.what = 17476;
					}
				}
			}
		}
		// Any other tabName still sends the message, with what left at 0.
		handler.sendMessage(tabMsg);
	}
}
