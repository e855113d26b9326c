package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 国际资讯回调
 *
 */

final class InternationResultCallback implements MapHandler {

	final InternationNewsActivity activity;
	private final boolean isRefresh;
	
	InternationResultCallback(InternationNewsActivity activity, boolean isRefresh){
		this.activity=activity;
		this.isRefresh=isRefresh;
	}
	
	@Override
	public final void handle(HashMap map) {
		// Only "444" yields data. Other codes stop the refresh and load-more spinners, and a missing
		// list_data1 reaches the branches as null.
		if ("444".equals(map.get("errorcode"))) {
			if (isRefresh) {//刷新
				InternationNewsActivity.refreshList(activity, (List) map.get("list_data1"));
			}else if("3".equals(activity.showType)){//加载更多
				InternationNewsActivity.appendList(activity, (List) map.get("list_data1"));
			}else{
				activity.bindList((List) map.get("list_data1"));
			}
		}else{
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}
}
