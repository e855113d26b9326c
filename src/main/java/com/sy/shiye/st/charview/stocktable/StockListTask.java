/*
 * Turns up to two JSON ranking arrays into a fixed grid of 20 text slots for TopTenView, working
 * in the background. It then hands the texts to TopTenView.showValues and puts the "source" string
 * in the title. Slots 0–9 come from the first array and slots 10–19 from the second, with each
 * stock filling two adjacent slots: its name and then its rise. TopTenView.items is rebuilt in the
 * same order, holding the stock map once per slot and null for each empty slot, so
 * StockItemClickListener can map a tapped position straight to its stock.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class StockListTask extends AsyncTask {

	/**
	 * rankType 1 changes only the first key passed to JsonListMapper, "stockName" instead of
	 * "name"; any other value uses "name".
	 */
	StockListTask(TopTenView topTenView, int rankType,
			BaseActivity activity) {
		this.topTenView = topTenView;
		this.rankType = rankType;
		this.activity = activity;
	}

	/**
	 * params[0] and params[1] are JSON array strings, and the literal "null" marks a side with no
	 * data. That side's ten slots are filled with empty strings and null items. If both are
	 * "null", new JSONArray("null") throws JSONException and an empty list is returned. After any
	 * failure, the list holds whatever slots were filled before the exception.
	 */
	private List<String> parseStocks(String[] params) {
		
		// items is replaced rather than appended to, so every run starts from an empty list.
		this.topTenView.items = new ArrayList();
		List<String> list = new ArrayList();
		List list0 = null;
		List list1 = null;
		try {
			if ("null".equals(params[1])) {
				JSONArray jsonArray = new JSONArray(params[0]);
				this.topTenView.rawData = JsonHelper.getStringAt(jsonArray, "source",0);
				
				if (rankType == 1){
					list0 = JsonListMapper.toMapList(new String[] { "stockName",
							"rise", "logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, new String[] { "name", "rise",
							"logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, jsonArray);
				}else{
					list0 = JsonListMapper.toMapList(new String[] { "name",
							"rise", "logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, new String[] { "name", "rise",
							"logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, jsonArray);
				}
				// Takes at most five stocks, and each one adds two texts and two references to the
				// same map. With three stocks in the array, slots 0–5 hold name/rise pairs and
				// slots 6–9 are empty.
				for (int i = 0; i < 5; i++) {
					if (i < list0.size()) {
						HashMap stock = (HashMap) list0.get(i);
						list.add((String) stock.get("name"));
						list.add((String) stock.get("rise"));
						this.topTenView.items.add(stock);
						this.topTenView.items.add(stock);
					} else {
						list.add("");
						list.add("");
						this.topTenView.items.add(null);
						this.topTenView.items.add(null);
					}
				}

				// Pads the second half so the grid stays 20 slots long when only the first array
				// is present.
				for (int j = 0; j < 10; j++) {
					list.add("");
					this.topTenView.items.add(null);
				}
				return list;
			}
			if ("null".equals(params[0])) {
				JSONArray jsonArray = new JSONArray(params[1]);
				this.topTenView.rawData = JsonHelper.getStringAt(jsonArray,"source", 0);
				if (rankType == 1){
					list1 = JsonListMapper.toMapList(new String[] { "stockName",
						"rise", "logoName", "logoId", "stockType", "orgid",
						"logoFlag", "code" }, new String[] { "name", "rise",
						"logoName", "logoId", "stockType", "orgid", "logoFlag",
						"code" }, jsonArray);
				}else{
					list1 = JsonListMapper.toMapList(new String[] { "name",
							"rise", "logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, new String[] { "name", "rise",
							"logoName", "logoId", "stockType", "orgid",
							"logoFlag", "code" }, jsonArray);
				}
				// Pads the first half, so the second array's stocks still land in slots 10–19.
				for (int k = 0; k < 10; k++) {
					list.add("");
					this.topTenView.items.add(null);
				}

				for (int l = 0; l < 5; l++) {
					if (l < list1.size()) {
						HashMap stock = (HashMap) list1.get(l);
						list.add((String) stock.get("name"));
						list.add((String) stock.get("rise"));
						this.topTenView.items.add(stock);
						this.topTenView.items.add(stock);
					} else {
						list.add("");
						list.add("");
						this.topTenView.items.add(null);
						this.topTenView.items.add(null);
					}
				}
				return list;
			}
			
			JSONArray firstArray = new JSONArray(params[0]);
			JSONArray secondArray = new JSONArray(params[1]);
			if (rankType == 1){
				list0 = JsonListMapper.toMapList(new String[] { "stockName",
						"rise", "logoName", "logoId", "stockType", "orgid",
						"logoFlag", "code" }, new String[] { "name", "rise",
						"logoName", "logoId", "stockType", "orgid", "logoFlag",
						"code" }, firstArray);
				list1 = JsonListMapper.toMapList(new String[] { "stockName",
						"rise", "logoName", "logoId", "stockType", "orgid",
						"logoFlag", "code" }, new String[] { "name", "rise",
						"logoName", "logoId", "stockType", "orgid", "logoFlag",
						"code" }, secondArray);
			}else{
				list0 = JsonListMapper.toMapList(new String[] { "name",
						"rise", "logoName", "logoId", "stockType", "orgid",
						"logoFlag", "code" }, new String[] { "name", "rise",
						"logoName", "logoId", "stockType", "orgid", "logoFlag",
						"code" }, firstArray);
				list1 = JsonListMapper.toMapList(new String[] { "name",
						"rise", "logoName", "logoId", "stockType", "orgid",
						"logoFlag", "code" }, new String[] { "name", "rise",
						"logoName", "logoId", "stockType", "orgid", "logoFlag",
						"code" }, secondArray);
			}
			// When both arrays are present, the title comes from the first array only.
			this.topTenView.rawData = JsonHelper.getStringAt(firstArray,
					"source", 0);
			for (int i = 0; i < 5; i++) {
				if (i < list0.size()) {
					HashMap stock = (HashMap) list0.get(i);
					list.add((String) stock.get("name"));
					list.add((String) stock.get("rise"));
					this.topTenView.items.add(stock);
					this.topTenView.items.add(stock);
				} else {
					list.add("");
					list.add("");
					this.topTenView.items.add(null);
					this.topTenView.items.add(null);
				}
			}

			for (int j = 0; j < 5; j++) {
				if (j < list1.size()) {
					HashMap stock = (HashMap) list1.get(j);
					list.add((String) stock.get("name"));
					list.add((String) stock.get("rise"));
					this.topTenView.items.add(stock);
					this.topTenView.items.add(stock);
				} else {
					list.add("");
					list.add("");
					this.topTenView.items.add(null);
					this.topTenView.items.add(null);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Requires execute to be called with a String[] so that the varargs array can be cast. Any
		// other array type fails this cast.
		return parseStocks((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		List result = (List)resultObject;
		super.onPostExecute(result);
		if (result != null) {
			// Draws the grid first, then sets the title from rawData, which parseStocks assigned
			// during the background work.
			TopTenView.showValues(this.topTenView, this.activity, result);
			this.topTenView.titleView.setText(this.topTenView.rawData);
		}
	}

	private final BaseActivity activity;
	private final int rankType;
	final TopTenView topTenView;
}
