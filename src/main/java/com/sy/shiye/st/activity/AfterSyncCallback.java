/*
 * Handles the reply to a sync request: a matching reply can mark the first launch as done, and the
 * launcher then always receives its skip message.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

final class AfterSyncCallback implements MapHandler {
	final LauncherApplication application;
	private final int index;
	
	AfterSyncCallback(LauncherApplication application, int index) {
		this.application = application;
		this.index = index;
	}

	@Override
	public final void handle(HashMap map) {
		// The first-launch mark is set only when errorcode is "444" and flag is "0". Any other
		// pair falls straight through to the skip message.
		if ("444".equals(map.get("errorcode"))) {
			if ("0".equals(map.get("flag"))) {
				HttpUtil.markFirstLaunchDone();
			}
		}
		// Runs on every reply, including unmatched ones, so the launcher is never left waiting.
		// The index is passed on unchanged.
		LauncherApplication.sendSkipMessage(application, index);
	}
}
