/*
 * Picks a resource density from the screen width when the connection result is 0 and requests the
 * user's resources with it. Every other result finishes the splash.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

final class ScreenDensityCallback implements ConnectionResultListener {
	final LauncherApplication application;
	private final int index;
	
	ScreenDensityCallback(LauncherApplication application, int index) {
		this.application = application;
		this.index = index;
	}

	@Override
	public final void onResult(int result) {
		switch (result) {
		case 0:
			String density = "";

			// For example, 1080 gives "3", 600 gives "2" and 480 gives "1". The three branches
			// cover every width, so density is never left empty.
			if (application.screenWidth >= 720) {
				density = "3";
			} else if (application.screenWidth >= 540 && application.screenWidth < 720) {
				density = "2";
			} else if (application.screenWidth < 540) {
				density = "1";
			}

			LauncherApplication.requestUserResource(application, density, index);
			break;
		case 3:
			application.finishAfterSplash();
			break;
		case 4:
			application.finishAfterSplash();
			break;
		default:
			application.finishAfterSplash();
			break;
		}
	}
}
