/*
 * Routes a notice-list reply into MoneyGeneralNoticMoreActivity. It chooses between replacing,
 * appending and first display using the refresh flag given at construction and the activity's
 * current page.
 */
package com.sy.shiye.st.activity.money;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NoticeListCallback implements MapHandler {

	private final boolean isRefresh;
	final MoneyGeneralNoticMoreActivity activity;

	NoticeListCallback(MoneyGeneralNoticMoreActivity activity, boolean argIsRefresh) {
		this.activity = activity;
		isRefresh = argIsRefresh;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handle(HashMap responseMap) {
		String errorcode = (String) responseMap.get("errorcode");
		// Only errorcode "444" is treated as carrying "list_data1". Any other code stops both
		// spinners and rolls a failed load-more's page back.
		if (!"444".equals(errorcode)) {
			// NoticeMoreLoadListener raises page before it requests, so a failed load-more lowers
			// it back. Page 1 is never lowered.
			if (!this.isRefresh && this.activity.page > 1) {
				this.activity.page--;
			}
			this.activity.refreshLayout.setRefreshing(false);
			this.activity.refreshLayout.setLoading(false);
		} else if (this.isRefresh) {
			// A refresh reply replaces the notices already shown.
			List<Map<String, Object>> list = (List<Map<String, Object>>) responseMap.get("list_data1");
			MoneyGeneralNoticMoreActivity.refreshNotices(
					this.activity, list);
		} else if (this.activity.page > 1) {
			// A load-more reply for page 2 or later is appended to the list.
			List<Map<String, Object>> list = (List<Map<String, Object>>) responseMap.get("list_data1");
			MoneyGeneralNoticMoreActivity.appendNotices(
					this.activity, list);
		} else {
			// An initial load on page 1 goes to showNotices, which sets up the list.
			List<Map<String, Object>> list = (List<Map<String, Object>>) responseMap.get("list_data1");
			this.activity.showNotices(list);
		}
	}
}
