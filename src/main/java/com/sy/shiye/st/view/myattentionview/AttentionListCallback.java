/*
 * Applies the reply of an idea-list load to the view, choosing how from the refresh and loadMore
 * flags fixed at construction.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class AttentionListCallback implements MapHandler {

	private final AttentionIdeaView view;
	private final boolean loadMore;
	private final boolean refresh;
	
	AttentionListCallback(AttentionIdeaView view, boolean refresh, boolean loadMore) {
		this.view=view;
		this.refresh=refresh;
		this.loadMore=loadMore;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handle(HashMap result) {
		// Only errorcode "444" counts as a reply with data; any other code just stops the refresh
		// spinner.
		if("444".equals((String) result.get("errorcode"))) {
			List<HashMap> datas = (List<HashMap>) result.get("list_data1");
			// An empty or missing list hides the top bar, but that list, possibly null, is still
			// passed on below.
			if (null == datas || 0 == datas.size()) {
				view.topBar.setVisibility(View.GONE);
				if (refresh) {
					view.refreshLayout.setRefreshing(false);
				}
			} else {
				if (null != view.loader) {
					view.loader.setActive(true);
				}
				//loaded success
				view.setLoaded(true);
				view.topBar.setVisibility(View.VISIBLE);
			}
			//loaded data
			if (refresh) {
				AttentionIdeaView.refreshIdeas(view, datas);
			} else if (loadMore) {
				AttentionIdeaView.showIdeas(view, datas);
			} else {
				AttentionIdeaView.bindAdapter(view, datas);
			}
		} else {
			view.refreshLayout.setRefreshing(false);
		}
	}

}
