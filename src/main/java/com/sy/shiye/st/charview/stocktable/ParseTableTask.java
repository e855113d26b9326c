/*
 * Parses the table JSON off the UI thread, then installs the result: header cells, a fresh adapter
 * and reset scrolling. Under "bigList", row 0 supplies the header names, and every later row
 * supplies a row name and its values. Each later row is also appended whole to owner.rows for
 * sorting. The returned lists become owner.datas and owner.oneDatas and are the same objects the
 * adapter holds.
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

final class ParseTableTask extends AsyncTask {

	final StockTableView owner;

	ParseTableTask(StockTableView view) {
		this.owner = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseJson((String[]) params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// A null result means empty input, a missing "bigList" or a JSON error, and the progress
		// dialog is dismissed either way.
		HashMap map = (HashMap)result;
		super.onPostExecute(map);
		owner.activity.dismissProgressDialog();
		if (map != null) {
			owner.sourceView.setText(owner.source);
			List topRowList = (ArrayList) map.get("topData");
			final List rowValueList = (ArrayList) map.get("twoList");
			final List key1List = (ArrayList) map.get("oneList");
			// Header cells are built only while the container is still empty, so a second parse
			// adds no duplicate columns.
			if (owner.rowContainer.getChildCount() == 0 && topRowList.size() > 0) {
				owner.activity.runOnUiThread(new BuildColumnsRunnable(owner,topRowList, rowValueList, key1List));
			}
			// Horizontal sync restarts with only the header scroll view, at offset 0.
			owner.scrollViews.clear();
			owner.scrollViews.add(owner.mainScroll);
			owner.mainScroll.scrollTo(0, 0);
			owner.scrollX = 0;
			owner.adapter = new StockListAdapter(owner, owner.activity, rowValueList, key1List);
			owner.listView.setAdapter(owner.adapter);
			owner.datas = rowValueList;
			owner.oneDatas = key1List;
		}
	}

	private HashMap parseJson(String... params) {
		try {
			if (CommonUtils.isEmpty(params[0])) {
				return null;
			}
			JSONObject json = new JSONObject(params[0]);
			JSONArray bigList = JsonHelper.getJsonArray(json, "bigList");
			// This is stored on the owner from the background thread and shown in onPostExecute.
			owner.source = JsonHelper.getStringOrEmpty(json, "source");
			if (bigList != null) {
				HashMap resultMap = new HashMap();
				List oneList = new ArrayList();
				List topData = new ArrayList();
				List twoList = new ArrayList();
				ArrayList firstRowList = new ArrayList();
				int rowNum = bigList.length();

				for (int index = 0; index < rowNum; index++) {
					JSONArray rowArray = bigList.getJSONArray(index);
					int rowChild = rowArray.length();
					// For example, [[{name:T},{name:A},{name:B}],[{name:X},{name:1},{name:2}]]
					// gives topData [A,B], oneList [X] and twoList [[1,2]], and appends [X,1,2] to
					// owner.rows.
					if (index == 0) {
						for (int jindex = 0; jindex < rowChild; jindex++) {
							if (jindex == 0) {
								firstRowList.add(JsonHelper.getStringAt(rowArray, "name", jindex));
							} else {
								topData.add(JsonHelper.getStringAt(rowArray, "name", jindex));
							}
						}
					} else {
						List rowValueList = new ArrayList();
						List rowList = new ArrayList();
						for (int jindex = 0; jindex < rowChild; jindex++) {
							if (jindex == 0) {
								oneList.add(JsonHelper.getStringAt(rowArray, "name", jindex));
							} else {							
								rowValueList.add(JsonHelper.getStringAt(rowArray,"name", jindex));
							}
							JSONObject cell = rowArray.getJSONObject(jindex);
							rowList.add(cell.getString("name"));
						}
						twoList.add(rowValueList);
						owner.rows.add(rowList);
					}
				}
				resultMap.put("twoList", twoList);
				resultMap.put("oneList", oneList);
				resultMap.put("topData", topData);
				return resultMap;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
