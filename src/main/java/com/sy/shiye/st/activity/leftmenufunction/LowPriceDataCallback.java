/*
 * Applies a parsed low-price response. Errorcode "444" with a non-empty "list_data1" hides the
 * header, activates the refresher if present and hands the list to refreshList, updateList or
 * bindAdapter, depending on the flags set at construction. An empty or missing list shows the
 * no-data image, and any other errorcode shows the load-fail image; both stop the swipe spinner.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class LowPriceDataCallback implements MapHandler {
    final LowPriceActivity activity;
    private final boolean isRefresh;
    private final boolean isLoadMore;
    LowPriceDataCallback(LowPriceActivity lowpriceactivity, boolean isRefresh, boolean isLoadMore) {
        activity=lowpriceactivity;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
    }
		@Override
		public void handle(HashMap data) {
			String errorcode = (String) data.get("errorcode");
			// A missing errorcode counts as failure, because equals is called on the literal.
			if ("444".equals(errorcode)) {
				List list=(List)data.get("list_data1");
				if(list!=null&&list.size()!=0){
					activity.headerLayout.setVisibility(View.GONE);
					if (activity.refresher != null) {
						activity.refresher.setActive(true);
					}

					// isRefresh takes priority when both flags are set; with neither flag set, the
					// list goes to bindAdapter.
					if (isRefresh) {
						LowPriceActivity.refreshList(activity, list);
					} else {
						if (isLoadMore) {
							LowPriceActivity.updateList(activity, list);
						} else {
							activity.bindAdapter(list);
						}
					}
				}else{
					activity.headerLayout.setVisibility(View.VISIBLE);
					activity.sortButton.setVisibility(View.VISIBLE);
					activity.sortButton.setImageResource(R.drawable.no_datas);
					activity.refreshLayout.setRefreshing(false);
				}
			} else {
				activity.headerLayout.setVisibility(View.VISIBLE);
				activity.sortButton.setVisibility(View.VISIBLE);
				activity.sortButton.setImageResource(R.drawable.loading_fail_note);
				activity.refreshLayout.setRefreshing(false);
			}
		}
	}
