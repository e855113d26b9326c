/*
 * Applies one parsed news page to AttentionUSNewsActivity. With errorcode "444", a refresh empties
 * the bound list and refills it in place, or binds a new adapter if none exists yet. listType "3"
 * appends a load-more page, and anything else binds the page as a new list. The refresh flag is
 * fixed per request when the callback is created.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/** 处理返回的列表数据 */
final class NewsDataCallback implements MapHandler {
	final AttentionUSNewsActivity activity;

	private final boolean refresh;

	NewsDataCallback(AttentionUSNewsActivity parent, boolean isRefresh) {
		activity = parent;

		this.refresh = isRefresh;
	}

	@Override
	public final void handle(HashMap hashMap) {
		String errorCode = (String) hashMap.get("errorcode");
		// 444表示有数据返回
		if ("444".equals(errorCode)) {
			List newsList = null;
			if (refresh) {
				newsList = (List) hashMap.get("list_data1");
				// 下拉刷新的情况下
				if (activity.newsList != null)
					activity.newsList.clear();

				// Refilling the same list object that the adapter holds, followed by the notify
				// below, updates the view without a new adapter.
				if (activity.newsList != null && newsList != null) {
					activity.newsList.addAll(newsList);
				} else {
					if (activity.newsList == null && newsList != null) {
						// 适配器赋值
						activity.bindList(newsList);
						activity.refreshLayout.setRefreshing(false);
						// bindList has already set the adapter and isCanLoad, so the shared steps
						// below are skipped.
						return;
					}
				}

				if (activity.adapter != null && activity.listView != null)
					activity.adapter.notifyDataSetChangedAndClearCachedViews();
				// isCanLoad gets the size of the new page; an empty or missing page passes 0.
				int count = newsList == null ? 0 : newsList.size();
				activity.refreshLayout.isCanLoad(count);
				activity.refreshLayout.setRefreshing(false);
			} else if ("3".equals(activity.listType)) {
				newsList = (List) hashMap.get("list_data1");

				// 有数据返回
				if (newsList != null) {
					// Rows are appended to the list the adapter already holds, then the adapter is
					// told to redraw.
					activity.newsList.addAll(newsList);
					activity.adapter.notifyDataSetChanged();
				}

				int count = newsList != null ? newsList.size() : 0;
				activity.refreshLayout.isCanLoad(count);
				// The load-more indicator stops whether or not rows came back.
				activity.refreshLayout.setLoading(false);

			} else {
				// 适配器赋值
				newsList = (List) hashMap.get("list_data1");
				activity.bindList(newsList);
			}

		} else {
			// Other error codes only stop the refresh and load-more spinners.
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}
}
