/*
 * Applies a TranslationRecordView response. On error code 444 it either refills the records on
 * refresh, appends a later page, or builds the list for the first page, then marks the view
 * loaded. Any other code only stops the refresh spinner.
 */
package com.sy.shiye.st.view.sns.roomman;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

@SuppressWarnings({"rawtypes", "unchecked"})
final class TranslationDataCallback implements MapHandler {
	TranslationDataCallback(TranslationRecordView translationRecordView, boolean refresh) {
		this.owner = translationRecordView;
		this.refresh = refresh;
	}

	final TranslationRecordView owner;
	private final boolean refresh;

	@Override
	public final void handle(HashMap result) {
		if ("444".equals((String) result.get("errorcode"))) {
			List list = (List) result.get("list_data1");
			// a refresh replaces the current records, later pages are appended
			if (this.refresh) {
				if (this.owner.records != null) {
					this.owner.records.clear();
				}
				if ((this.owner.records == null) && (list != null)) {
					this.owner.showData(list);
					this.owner.refreshLayout.setRefreshing(false);
				} else {
					if ((this.owner.records != null) && (list != null)) {
						this.owner.records.addAll(list);
					}
					// The adapter is notified only when both it and the list view exist, clearing
					// its cached views so rows are rebuilt.
					if ((this.owner.adapter != null)
							&& (this.owner.listView != null)) {
						this.owner.adapter.notifyDataSetChangedAndClearCachedViews();
					}
					this.owner.refreshLayout
							.isCanLoad2(list == null ? 0 : list.size());
					this.owner.refreshLayout.setRefreshing(false);
				}
			} else if (this.owner.pageIndex > 1) {
				if (list != null) {
					this.owner.records.addAll(list);
					this.owner.adapter.notifyDataSetChanged();
				}
				this.owner.refreshLayout
						.isCanLoad2(list == null ? 0 : list.size());
				this.owner.refreshLayout.setLoading(false);
			} else {
				this.owner.showData(list);
			}
			this.owner.loaded = true;
		} else {
			this.owner.refreshLayout.setRefreshing(false);
		}
	}
}
