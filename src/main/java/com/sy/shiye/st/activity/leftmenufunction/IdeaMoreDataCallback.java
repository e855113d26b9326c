/*
 * Applies a parsed response to the idea-more screen. Errorcode "444" with a non-empty "list_data1"
 * hides the header, activates the refresher and hands the list on: to refreshList when the
 * callback was built for a refresh, to updateList for a load-more, otherwise to bindAdapter. Any
 * other errorcode stops the swipe spinner and shows the load-fail image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IdeaMoreDataCallback  implements MapHandler {
    final IdeaMoreActivity activity;
    private final boolean isRefresh;
    private final boolean isLoadMore;
    IdeaMoreDataCallback(IdeaMoreActivity ideamoreactivity, boolean isRefresh, boolean isLoadMore) {
        activity=ideamoreactivity;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
    }
		@Override
		public void handle(HashMap data) {
			String errorcode = (String) data.get("errorcode");
			// A missing errorcode falls into the failure branch, because equals is called on the
			// "444" literal.
			if ("444".equals(errorcode)) {
				List list=(List)data.get("list_data1");
				// A null or empty list shows the no-data image, stops the spinner and leaves the adapter
				// untouched.
				if(list!=null&&list.size()!=0){
					// If hiding the header or activating the refresher throws, the header comes
					// back with the fail image, yet the list is still delivered below.
					try{
						activity.headerLayout.setVisibility(View.GONE);
						if (activity.refresher != null) {
							activity.refresher.setActive(true);
						}
					}catch(Exception e){
						e.printStackTrace();
						activity.headerLayout.setVisibility(View.VISIBLE);
						activity.sortButton.setImageResource(R.drawable.loading_fail_note);
					}
					// isRefresh wins when both flags are set.
					if (isRefresh) {
						IdeaMoreActivity.refreshList(activity, list);
					} else {
						if (isLoadMore) {
							IdeaMoreActivity.updateList(activity, list);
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
				activity.refreshLayout.setRefreshing(false);
				activity.headerLayout.setVisibility(View.VISIBLE);
				activity.sortButton.setVisibility(View.VISIBLE);
				activity.sortButton.setImageResource(R.drawable.loading_fail_note);
			}
		}
	}
