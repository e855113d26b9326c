/*
 * Applies a parsed history map to BigDataPolicyHistoryMoreActivity using the list_data1, kyList,
 * index and titleList entries. The title count picks the item3 or item4 layout, and isRefresh
 * together with activity.page decides whether the call refreshes, appends or shows the first page.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class HistoryResultCallback implements MapHandler {
	
	final BigDataPolicyHistoryMoreActivity activity;
	private final boolean isRefresh; 

	HistoryResultCallback(BigDataPolicyHistoryMoreActivity activity,
			boolean isRefresh) {
		super();
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handle(HashMap argMap) {
		try {
			// Only errorcode "444" leads to list handling; any other code, or a missing one, takes
			// the empty-result path below.
			if ("444".equals((String) argMap.get("errorcode"))) {
				List<String> titleList = (List<String>)argMap.get("titleList");

				if ((titleList != null) && (titleList.size() > 0)) {
					// Fewer than four titles select the item3 list with the left tab, and four or
					// more select the item4 list with the right tab. For example, three titles use
					// leftMoneyTexts[0..2].
					if (titleList.size() < 4) {
						if (isRefresh) {
							BigDataPolicyHistoryMoreActivity.onItem3Refreshed(activity, 
									(List<HashMap<String, String>>) argMap.get("list_data1"),
									(List<String>) argMap.get("kyList"),
									(List<String>) argMap.get("index"));
						} else {
							// When this is not a refresh, a page above 1 appends rows; page 1
							// builds the list and sets the tab header texts.
							if (activity.page > 1) {
								BigDataPolicyHistoryMoreActivity.onItem3LoadedMore(activity, 
										(List<HashMap<String, String>>) argMap.get("list_data1"));
							} else {
								activity.showItem3List(
										(List<HashMap<String, String>>) argMap.get("list_data1"),
										(List<String>) argMap.get("kyList"),
										(List<String>) argMap.get("index"));
								activity.tabLayoutLeft.setVisibility(View.VISIBLE);
								activity.tabLayoutRight.setVisibility(View.GONE);

								// leftMoneyTexts must have at least as many entries as titleList.
								// An out-of-range index is caught by the outer catch, leaving the
								// remaining headers unset.
								for (int i = 0; i < titleList.size(); i++) {
									activity.leftMoneyTexts[i].setText(titleList.get(i));
								}
							}
						}
					} else {
						if (isRefresh) {
							BigDataPolicyHistoryMoreActivity.onItem4Refreshed(activity, 
									(List<HashMap<String, String>>) argMap.get("list_data1"),
									(List<String>) argMap.get("kyList"),
									(List<String>) argMap.get("index"));
						} else {
							if (activity.page > 1) {
								BigDataPolicyHistoryMoreActivity.onItem4LoadedMore(activity, 
										(List<HashMap<String, String>>) argMap.get("list_data1"));
							} else {
								activity.showItem4List(
										(List<HashMap<String, String>>) argMap.get("list_data1"),
										(List<String>) argMap.get("kyList"),
										(List<String>) argMap.get("index"));
								activity.tabLayoutRight.setVisibility(View.VISIBLE);
								activity.tabLayoutLeft.setVisibility(View.GONE);

								for (int i = 0; i < titleList.size(); i++) {
									// rightMoneyTexts must likewise cover every title, since this
									// branch handles four or more titles.
									activity.rightMoneyTexts[i].setText(titleList.get(i));
								}
							}
						}
					}
				} else {
					// On a first-page initial load with no titles, the list adapter and footer are
					// cleared. Otherwise the loading and refreshing spinners are stopped, and
					// isCanLoad(0) turns off further loading.
					if (activity.page == 1 && !isRefresh) {
						activity.listView.setAdapter(null);
						activity.refreshLayout.removeFooterView();
					} else {
						activity.refreshLayout.setLoading(false);
						activity.refreshLayout.isCanLoad(0);
						activity.refreshLayout.setRefreshing(false);
					}
				}
			} else {
				// The same empty-result handling applies to a non-"444" response.
				if (activity.page == 1 && !isRefresh) {
					activity.listView.setAdapter(null);
					activity.refreshLayout.removeFooterView();
				} else {
					activity.refreshLayout.setLoading(false);
					activity.refreshLayout.isCanLoad(0);
					activity.refreshLayout.setRefreshing(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
