/*
 * Passes the "list_data1" rows, in the shape IPOListParser writes, and the "typeFlag" string to
 * showList. Either value is null when its key is absent.
 */
package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class EnquiryLoadSuccessListener implements MapHandler {

	final IPOEnquiryActivity activity;

	EnquiryLoadSuccessListener(IPOEnquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap map) {
		IPOEnquiryActivity.showList(activity, (List) map.get("list_data1"), (String) map.get("typeFlag"));
	}
}
