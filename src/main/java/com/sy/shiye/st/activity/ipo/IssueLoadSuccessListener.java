/*
 * Passes the rows stored under "list_data1" and the response's "typeFlag" to the issue screen's
 * showList. It reads the rows as they are and does no parsing of its own.
 */
package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IssueLoadSuccessListener implements MapHandler {

	final IPOIssueActivity activity;

	IssueLoadSuccessListener(IPOIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap map) {
		IPOIssueActivity.showList(activity, (List) map.get("list_data1"), (String) map.get("typeFlag"));
	}
}
