/*
 * Disables the login buttons through LoginActivity.setButtonsEnabled on every message, whatever
 * its what or contents.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class LoginRefreshHandler extends Handler {
	final LoginActivity activity;
	
	LoginRefreshHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		LoginActivity.setButtonsEnabled(activity, false);
	}
}
