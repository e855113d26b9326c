/*
 * Receives the parsed response map for a USStockActivity load and applies it in one of three ways,
 * chosen by the flags given to loadData. A first load builds the adapter, a timer tick pushes new
 * data into each row's inner list, and a pull-to-refresh refills the existing list. It then fills
 * the three header index tiles from list_data1. It writes straight into the activity's adapter,
 * stockList, swipeRefresh, refresher and header view arrays.
 */
package com.sy.shiye.st.activity.homepage.us;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.shareindex.UsStockItemListAdapter;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the USStockActivity response. An errorcode of 444 counts as success; any other errorcode
 * only stops the spinner and reactivates the timer.
 */
final class StockDataCallback implements MapHandler {
final USStockActivity activity;
/**
 * True for pull-to-refresh (RefreshListener): the existing stockList is emptied and refilled
 * instead of a new adapter being built.
 */
private final boolean replaceList;
/**
 * True for timer ticks (handler message 250): the adapter is kept and each row's inner list gets
 * fresh data. It is only read when replaceList is false.
 */
private final boolean updateAdapters;

	StockDataCallback(final USStockActivity activity, final boolean replaceList,final boolean updateAdapters) {
		this.activity = activity;
		this.replaceList = replaceList;
		this.updateAdapters = updateAdapters;
	}

	@Override
	public final void handle(final HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			if (!replaceList) {
				if (!updateAdapters)
					activity.setStockList((List) map.get("list_data2"));
				else{
					// Rows of list_data2 and adapter item views are matched by position i. A row
					// whose view is not available is skipped, but i still advances so later rows
					// stay aligned.
					List stocks = (List) map.get("list_data2");
					
					int i = 0;
					Iterator stockIterator = stocks.iterator();
					
					while(stockIterator.hasNext()){
						HashMap stockMap = (HashMap)stockIterator.next();
						if(activity.adapter != null && activity.adapter.getItemView(i) != null){
							MyScrollListView listView = (MyScrollListView)activity.adapter.getItemView(i).findViewById(2131165443);
							UsStockItemListAdapter adapter = (UsStockItemListAdapter)listView.getAdapter();
							
							// The row's type string picks which JSON array to read from its data
							// string: 1 is hot_usstock_rise_list, 2 is hot_usstock_fall_list, 3 is
							// hot_concept_rise_list and 4 is hot_concept_fall_list. Any other type
							// leaves the inner adapter's data as it is.
							switch(Integer.parseInt((String)stockMap.get("type"))){
							case 1:
								try {
									adapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise", "stockType","currentPrice"},
											new String[]{"stockCode", "company", "rise", "stockType","currentPrice"}, 
											JsonHelper.getJsonArray(new JSONObject((String)stockMap.get("data")), "hot_usstock_rise_list")));
								} catch (JSONException e) {
									// A data string that does not parse leaves this row's inner
									// list unchanged, and the loop goes on with the next row.
									e.printStackTrace();
								}
								break;
							case 2:
								try {
									adapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise", "stockType","currentPrice"},
											new String[]{"stockCode", "company", "rise", "stockType","currentPrice"}, 
											JsonHelper.getJsonArray(new JSONObject((String)stockMap.get("data")), "hot_usstock_fall_list")));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								break;
							case 3:
								try {
									adapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise", "stockType","currentPrice"},
											new String[]{"stockCode", "company", "rise", "stockType","currentPrice"}, 
											JsonHelper.getJsonArray(new JSONObject((String)stockMap.get("data")), "hot_concept_rise_list")));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								break;
							case 4:
								try {
									adapter.setArray(JsonListMapper.toMapList(new String[]{"stockCode", "company", "rise", "stockType","currentPrice"},
											new String[]{"stockCode", "company", "rise", "stockType","currentPrice"}, 
											JsonHelper.getJsonArray(new JSONObject((String)stockMap.get("data")), "hot_concept_fall_list")));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								break;
							}
							// Runs for every row whose view exists, even when no case matched or
							// parsing failed.
							adapter.notifyDataSetChanged();
						}
						
						i++;
					}
				}
			} else {
				List stocks = (List) map.get("list_data2");
				// The first refresh, made while no list exists yet, builds the adapter through
				// setStockList instead of refilling a list.
				if(activity.stockList == null && stocks != null){
					activity.setStockList((List) map.get("list_data2"));
					activity.swipeRefresh.setRefreshing(false);
				}else{
					// The held list is emptied and refilled so that the adapter keeps the same
					// List object. If the response has no list_data2, the list stays empty.
					if (activity.stockList != null)
						activity.stockList.clear();
					if (activity.stockList != null && stocks != null)
						activity.stockList.addAll(stocks);
					
					// Notifies only when both the adapter and the list view exist; the spinner is
					// stopped in either case.
					if (activity.adapter != null && activity.listView != null)
						activity.adapter.notifyDataSetChangedAndClearCachedViews();
					
					
					activity.swipeRefresh.setRefreshing(false);
				}
			}

			List indices = (List) map.get("list_data1");
			// With fewer than three index entries the header tiles are left untouched; entries
			// after the third are ignored.
			if (indices != null && indices.size() >= 3) {
				for (int i = 0; i < 3; i++) {
					HashMap indexMap = (HashMap) indices.get(i);
					activity.indexNames[i].setText((CharSequence) indexMap.get("name"));
					activity.indexPrices[i].setText((CharSequence) indexMap.get("currentPrice"));
					activity.indexChangeRates[i].setText((CharSequence) indexMap.get("fd"));
					activity.indexChanges[i].setText((CharSequence) indexMap.get("zd"));
					// A zd value with a minus sign, e.g. "-12.30", colours the tile green; any
					// other value, including "0.00", colours it red.
					if (((String) indexMap.get("zd")).contains("-")) {
						activity.indexLayouts[i].setBackgroundColor(activity.getResources().getColor(R.color.green));
					} else {
						activity.indexLayouts[i].setBackgroundColor(activity.getResources().getColor(R.color.red));
					}
				}
			}
			// This reactivates the timer that loadData paused.
			if (activity.refresher != null)
				activity.refresher.setActive(true);
		} else {
			// On failure the list and the header tiles keep their previous contents.
			activity.swipeRefresh.setRefreshing(false);
			if (activity.refresher != null)
				activity.refresher.setActive(true);
		}
	}
}
