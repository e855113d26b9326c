package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SubscribeLoadSuccessListener implements MapHandler {

	final IPOSubscribeActivity activity;

	SubscribeLoadSuccessListener(IPOSubscribeActivity activity) {
		this.activity = activity;
	}

	// This request has no parser of its own, so the rows are read here
	@Override
	public void handle(HashMap map) {
		IPOListParser.parse(map);
		IPOSubscribeActivity.showList(activity, (List) map.get("list_data1"), (String) map.get("typeFlag"));
	}
}
