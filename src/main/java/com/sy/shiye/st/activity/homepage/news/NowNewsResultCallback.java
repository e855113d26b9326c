/*
 * Parses the headline response itself and merges it into NowNewsActivity. Only errorcode "444"
 * with non-empty data yields rows and updates helpInfo; otherwise an empty list is merged. A
 * refresh clears and refills newsList, showType "3" appends to it, and any other call binds a
 * fresh list.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NowNewsResultCallback implements MapHandler {

	final NowNewsActivity activity;
	private final boolean isRefresh;
	
	NowNewsResultCallback(NowNewsActivity activity, boolean isRefresh){
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public final void handle(HashMap map) {
		// A null or empty map is ignored entirely, so any running spinner is left as it is.
		if (map != null && map.size()!=0) {

			// Starts empty, so error responses still reach the merge step with zero rows.
			List newsListData = new ArrayList();
			if ("444".equals(map.get("errorcode"))) {

				// 取数据
				JSONObject jo_data = (JSONObject) map.get("data");
				if (jo_data != null && jo_data.length() != 0) {
					try {
						JSONObject jo_content = JsonHelper.getJsonObject(jo_data, "response_content");
						newsListData = JsonListMapper.toMapList(
								new String[] { "title", "source", "created_time", "news_id", "similarity",
										"summary" },
								new String[] { "title", "source", "created_time", "news_id", "similarity",
										"summary" },
								JsonHelper.getJsonArray(jo_content,"news_headlines"));
						// helpInfo changes only after the rows are mapped; an exception while
						// mapping keeps the old cursor and leaves newsListData empty.
						JSONObject jo_nextPage = JsonHelper.getJsonObject(jo_content, "help_info");
						activity.helpInfo = jo_nextPage.toString();
						activity.markHeadlineLoaded();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			if (isRefresh){//刷新
				if(activity.newsList != null)
					activity.newsList.clear();
				if( null != activity.newsList && null != newsListData ){
					activity.newsList.addAll(newsListData);
				}else if (null==activity.newsList && null!=newsListData){
					// On a refresh with no list yet, bindList builds the adapter, and the early
					// return skips the notify step after the spinner stops.
					activity.bindList(newsListData);
					activity.refreshLayout.setRefreshing(false);
					return;
				}
				if( null != activity.adapter && null!=activity.listView ){
					activity.adapter.notifyDataSetChangedAndClearCachedViews();
				}
				int listSize = 0;
				if(newsListData!=null){
					listSize = newsListData.size();
				}
				// Here the count of new rows is used: a refresh returning 20 rows passes 20.
				activity.refreshLayout.isCanLoad(listSize);
				activity.refreshLayout.setRefreshing(false);
			}else{
				if( "3".equals(activity.showType) ){//加载更多
					if( null != newsListData ){
						activity.newsList.addAll(newsListData);
						activity.adapter.notifyDataSetChanged();
					}
					int listSize = 0;
					if(activity.newsList!=null){
						listSize = activity.newsList.size();
					}
					// For load-more the total is passed: 20 existing rows plus 20 new gives 40.
					activity.refreshLayout.isCanLoad(listSize);
					activity.refreshLayout.setLoading(false);
				}else{
					// A first load or error response reaches here and binds whatever newsListData
					// holds, which may be empty.
					activity.bindList(newsListData);
				}
			}
			
		}

	}


}
