/*
 * Applies a parsed MySpaceView response to the screen. On error code 444 it fills the four summary
 * text views and passes the holding list to one of three list updates. Any other code only stops
 * the refresh spinner.
 */
package com.sy.shiye.st.view.sns.roomman;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class MySpaceDataCallback implements MapHandler {
	MySpaceDataCallback(MySpaceView mySpaceView, boolean refresh, boolean loadMore) {
		this.owner = mySpaceView;
		this.refresh = refresh;
		this.loadMore = loadMore;
	}

	final MySpaceView owner;
	private final boolean refresh;
	private final boolean loadMore;

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void handle(HashMap result) {
		if ("444".equals((String) result.get("errorcode"))) {
			this.owner.assetText.setText((String) result.get("totalAssets"));
			this.owner.marketText.setText((String) result
					.get("totalProfitLoss"));
			this.owner.positionText.setText((String) result
					.get("totalMarketValue"));
			this.owner.costText
					.setText((String) result.get("usableAmount"));
			List list = (List) result.get("list_data1");
			// refresh wins over loadMore when both are set. If neither is set, the adapter is
			// bound anew.
			if (this.refresh) {
				this.owner.updateItems(list);
			} else if (this.loadMore) {
				this.owner.reloadItems(list);
			} else {
				this.owner.bindAdapter(list);
			}
			// listCount follows the list size and is 0 for a null list. The loader is re-enabled
			// only when rows came back, so an empty result leaves it as it was.
			if ((list == null) || (list.size() == 0)) {
				this.owner.listCount = 0;
			} else {
				this.owner.listCount = list.size();
				if (this.owner.loader != null) {
					this.owner.loader.setActive(true);
				}
			}
			// dataLoaded is set only on the 444 path; a failed response leaves it unchanged.
			this.owner.dataLoaded = true;
		} else {
			this.owner.refreshLayout.setRefreshing(false);
		}
	}
}
