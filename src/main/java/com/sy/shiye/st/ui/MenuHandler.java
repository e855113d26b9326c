/*
 * Handler bound to an ExpandMenu whose handleMessage passes everything to the base Handler without
 * acting on it.
 */
package com.sy.shiye.st.ui;

import android.os.Handler;
import android.os.Message;

final class MenuHandler extends Handler {
	final ExpandMenu menu;

	MenuHandler(ExpandMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
