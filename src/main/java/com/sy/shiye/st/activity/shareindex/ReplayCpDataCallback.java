/*
 * Hands the rows under "list_data1" to the screen. The appendMode flag, fixed when the callback is
 * built, picks refreshList when true and bindList when false.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ReplayCpDataCallback implements MapHandler {

	final ReplayCpIndexActivity activity;
	private final boolean appendMode;

	ReplayCpDataCallback(ReplayCpIndexActivity activity, boolean appendMode) {
		this.activity = activity;
		this.appendMode = appendMode;
	}

	// The first load builds the list; a reload refills it in place
	@Override
	public void handle(HashMap map) {
		List list = (List) map.get("list_data1");
		if (appendMode) {
			ReplayCpIndexActivity.refreshList(activity, list);
		} else {
			activity.bindList(list);
		}
	}
}
