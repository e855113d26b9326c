/*
 * Passes the rows stored under "list_data1", as IPOListParser writes them, and the "typeFlag"
 * string to showList. Either value is null when its key is absent.
 */
package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class BeforehandLoadSuccessListener implements MapHandler {

	final IPOBeforehandActivity activity;

	BeforehandLoadSuccessListener(IPOBeforehandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap map) {
		IPOBeforehandActivity.showList(activity, (List) map.get("list_data1"), (String) map.get("typeFlag"));
	}
}
