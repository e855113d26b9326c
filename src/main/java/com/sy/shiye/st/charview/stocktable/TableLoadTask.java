/*
 * Loads a whole table from a JSON response string. doInBackground parses it off the UI thread;
 * onPostExecute dismisses the progress dialog, shows the title and passes the parsed lists to
 * StockTablePanel.updateTable. The first entry of "bigList" is the header row and each later entry
 * is a stock row. Parsing also sets the panel's title and appends each full row to the panel's
 * items, the list that column sorting reads.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TableLoadTask extends AsyncTask {
	final StockTablePanel chart;

	// 在子线程中解析返回的数据
	@Override
	protected final Object doInBackground(Object... params) {
		// params is the varargs array passed to execute; only its first string is read.
		String[] data = ((String[]) params);
		return this.parseResponse(data);
	}

	@Override
	protected final void onPostExecute(Object result) {
		HashMap tables = ((HashMap) result);
		super.onPostExecute(tables);
		this.chart.activity.dismissProgressDialog();
		// A null result, from an empty string, a missing bigList or a JSON error, still closes the
		// dialog but leaves the table as it was.
		if (tables != null) {
			chart.titleView.setText(this.chart.title);

			StockTablePanel.updateTable(this.chart, (ArrayList) tables.get("topData"),
					(ArrayList) tables.get("twoList"),
					(ArrayList) tables.get("oneList"));
		}
	}

	TableLoadTask(StockTablePanel statisticsActivity) {
		super();
		this.chart = statisticsActivity;
	}

	private HashMap parseResponse(String... str) {
		try {
			if (CommonUtils.isEmpty(str[0])) {
				return null;
			}

			JSONObject jPositional = new JSONObject(str[0]);
			JSONArray jBigList = JsonHelper.getJsonArray(jPositional, "bigList");
			this.chart.title = JsonHelper.getStringOrEmpty(jPositional,
					"source");

			if (jBigList != null) {
				HashMap resultMap = new HashMap();

				// 表头（不含第一列）
				ArrayList topDatas = new ArrayList();
				// 股票名字
				ArrayList oneList = new ArrayList();
				// 等于除了名字的数据
				ArrayList twoList = new ArrayList();
				// 表头第一列
				ArrayList cornerCells = new ArrayList();
				int length = jBigList.length();
				for (int j = 0; j < length; j++) {
					JSONArray smallList = jBigList.getJSONArray(j);
					int smallListSize = smallList.length();
					// Header cells 1 and up become topData. For example, [[A,B,C],[X,1,2]] gives
					// topData [B,C], oneList [X], twoList [[1,2]] and items [X,1,2].
					if (j == 0) {// j=0 是第一行
						for (int i = 0; i < smallListSize; i++) {
							if (i == 0) {
								cornerCells.add(JsonHelper.getStringAt(smallList,
										"name", i));
							} else {
								topDatas.add(JsonHelper.getStringAt(smallList,
										"name", i));
							}
						}
					} else {
						List datalist = new ArrayList();
						List tempkey = new ArrayList();

						for (int i = 0; i < smallListSize; i++) {
							// 这个是第一列
							if (i == 0) {
								oneList.add(JsonHelper.getStringAt(smallList,
										"name", i));
							} else {
								datalist.add(JsonHelper.getStringAt(smallList,
										"name", i));
							}

							// A cell without "name" makes getString throw, and the whole parse
							// returns null; rows already appended to items stay there.
							JSONObject item = smallList.getJSONObject(i); 
							tempkey.add(item.getString("name"));
						}
						// datalist 是除第一列外的数据
						twoList.add(datalist);
						// 整行数据，含第一列
						this.chart.items.add(tempkey);
					}
				}

				// These keys must match the ones read in onPostExecute.
				resultMap.put("twoList", twoList);
				resultMap.put("oneList", oneList);
				resultMap.put("topData", topDatas);

				return resultMap;
			} else {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
