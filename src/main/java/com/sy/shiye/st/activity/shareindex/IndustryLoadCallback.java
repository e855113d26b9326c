/*
 * Binds the prepared industry rows under "list_data1" through bindLogoData, but only when there is
 * at least one row.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IndustryLoadCallback implements MapHandler {

	final ReplayIdIndexActivity activity;

	IndustryLoadCallback(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	// A blank reply leaves the screen as it is
	@Override
	public void handle(HashMap map) {
		List list = (List) map.get("list_data1");
		if (list != null && list.size() != 0) {
			activity.bindLogoData(list);
		}
	}
}
