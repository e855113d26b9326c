/*
 * Routes launcher messages to the next screen. Messages 1 and 2 open login and the guide pager,
 * and any other what is ignored.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class LaunchHandler extends Handler {
	final LauncherApplication application;

	LaunchHandler(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// A non-empty launchType, or arg1 of 10, closes the launcher instead of opening the
			// main tabs. The launchType check is made first.
			if (!CommonUtils.isEmpty(application.launchType)) {
				application.finish();
			} else if (message.arg1 == 10) {
				application.finish();
			} else {
				ActivityNav.startActivity(application, new Intent(application, MainTabActivity.class), true);
			}
			break;
		case 1:
			ActivityNav.startActivity(application, new Intent(application, LoginActivity.class), true);
			break;
		case 2:
			ActivityNav.startActivity(application, new Intent(application, GuidePagerActivity.class), true);
			break;
		}
	}
}
