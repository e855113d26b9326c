/*
 * On the com.sy.shiye.st.xmppreciver broadcast, calls AppConfig.clearNeedsUpdate and shows a login
 * dialog on the current activity. The dialog is built once and reshown on later broadcasts, and
 * other actions are ignored.
 */
package com.sy.shiye.st.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.LoginUtil;

public class ReContectReciver extends BroadcastReceiver {
	public Dialog dialog;
	private BaseActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.sy.shiye.st.xmppreciver")) {
			AppConfig.clearNeedsUpdate();
			if (dialog == null) {
				new ReconnectCallback(this);
				activity = AppConfig.getCurrentActivity();
				// The dialog stays tied to whichever activity was current when it was first built.
				dialog = LoginUtil.showLoginDialog(activity);
				dialog.show();
			} else {
				if (!dialog.isShowing()) {
					dialog.show();
				}
			}
		}
	}
}
