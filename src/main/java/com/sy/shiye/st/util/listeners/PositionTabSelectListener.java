/*
 * Posts a message for a tapped tab, carrying its position in a Bundle keyed "position"; tabName
 * maps to what as follows: mainAct 4369, openAccount 8738, changeZQ 13107, jyb 17476.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PositionTabSelectListener implements View.OnClickListener {
	private final int position;
	
	private final String tabName;
	
	private final Handler handler;
	
	PositionTabSelectListener(int position, String tabName, Handler handler) {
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
		// With an unmatched or null tabName the message is sent anyway, and what keeps Message's
		// default of 0.
		handler.sendMessage(tabMsg);
	}
}
