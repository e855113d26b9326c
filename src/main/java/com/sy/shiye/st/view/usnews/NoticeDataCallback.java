/*
 * Applies a parsed notice response to USNoticeView. It either refills the existing list in place,
 * builds a new adapter through setListData, or appends a page, depending on firstPage, whether
 * dataList exists, and pageIndex. Only the "444" error code touches the data and sets dataLoaded;
 * other codes just stop both indicators.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NoticeDataCallback implements MapHandler {
    
    final USNoticeView view;
    
    private final boolean firstPage;

    NoticeDataCallback(USNoticeView view, boolean firstPage) {
        this.view = view;
        this.firstPage = firstPage;
    }

    @SuppressWarnings("unchecked")
	@Override
    public final void handle(HashMap data) {
	    if ("444".equals(data.get("errorcode"))) {
    		List lstData = (List) data.get("list_data1");
    		if (firstPage) {
		                // A first page reuses the existing list when there is one. If there is no
		                // list yet but data arrived, setListData builds the adapter instead. If
		                // both are null, this branch runs and only resets the indicators with a
		                // count of 0.
		                if (view.dataList != null || lstData == null) {
		                    if (null != view.dataList) {
		                    	view.dataList.clear();
		                    }
		                    if (view.dataList != null && lstData != null) {
		                        view.dataList.addAll(lstData);
		                    }
		                    if (view.adapter != null && view.listView != null) {
		                        view.adapter.notifyDataSetChangedAndClearCachedViews();
		                    }
		                    view.refreshLayout.isCanLoad2(lstData == null ? 0 : lstData.size());
		                    view.refreshLayout.setRefreshing(false);
		                } else {
		                    view.setListData(lstData);
		                    view.refreshLayout.setRefreshing(false);
		                }
		            } else {
		                // Pages after the first append to dataList. A non-first load with
		                // pageIndex 1 or less replaces the whole list through setListData.
		                if (view.pageIndex > 1) {
		                    if (lstData != null) {
		                        view.dataList.addAll((List) lstData);
		                        view.adapter.notifyDataSetChanged();
		                    }
		                    view.refreshLayout.isCanLoad2(lstData == null ? 0 : lstData.size());
		                    view.refreshLayout.setLoading(false);
		                } else {
		                    view.setListData((List) lstData);
		                }
	
		            }
	
		            view.dataLoaded = true;
		        } else {
		            view.refreshLayout.setRefreshing(false);
		            view.refreshLayout.setLoading(false);
		        }
		    }
}
