package com.sy.shiye.st.activity.sns;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class SnsSearchStockResultCallback implements MapHandler {
	final SNSSearchStockActivity	activity;

	SnsSearchStockResultCallback(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap hashmap) {
		// Takes list_data1 from the data processor. showSearchResults gets null when no list was stored.
		SNSSearchStockActivity.showSearchResults(activity, (List) hashmap.get("list_data1"));
	}
}
