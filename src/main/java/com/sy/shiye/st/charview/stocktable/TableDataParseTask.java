/*
 * Loads a StockTableView2 table off the UI thread. doInBackground turns the JSON text into one
 * list per row with the names collected into a final list, and stores the "source" string as the
 * owner's code. onPostExecute dismisses the progress dialog and, on success, puts that code in the
 * header title and passes the rows, handler and constructor tab type to
 * StockTableView2.buildTable.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TableDataParseTask extends AsyncTask {
	 TableDataParseTask(StockTableView2 owner, BaseActivity activity, LayoutInflater inflater, Handler handler, int tabType) {
			super();
			this.owner = owner;
			this.activity = activity;
			this.inflater = inflater;
			this.handler = handler;
			this.tabType = tabType;
		}
final StockTableView2 owner;
private final BaseActivity activity;
private final LayoutInflater inflater;
private final Handler handler;
private final int tabType;

@Override
protected final Object doInBackground(Object[] params) {
	return parseTable(((String[]) params));
}

@Override
protected final void onPostExecute(Object result) {
	List rows = (List) result;
	super.onPostExecute(rows);
	this.activity.dismissProgressDialog();
	// Null means parsing failed, and no table is built.
	if(rows != null) {
		this.owner.headerTitle.setText(this.owner.code);
		StockTableView2.buildTable(this.owner, this.activity, this.inflater, rows, this.handler, this.tabType);
		return;
	}
	else {
		return;
	}
}

// The first cell of every row goes into the name list appended last; the other cells form the row
private List parseTable(String ... jsonTexts) {
	// The owner's data is cleared on the background thread before the new rows are parsed.
	if(this.owner.data != null) {
		this.owner.data.clear();
	}

	List names = new ArrayList();
	List table = new ArrayList();
	try {
		JSONObject json = new JSONObject(jsonTexts[0]);
		JSONArray bigList = JsonHelper.getJsonArray(json, "bigList");
		this.owner.code = JsonHelper.getStringOrEmpty(json, "source");
		int rowCount = bigList.length();
		int i;
		// For bigList [["A","1","2"],["B","3","4"]] the result is [["1","2"],["3","4"],["A","B"]];
		// an empty inner array adds an empty row but no name.
		for(i = 0; i < rowCount; ++i) {
			JSONArray row = JsonHelper.getJsonArrayAt(bigList, i);
			int length = row.length();
			List cells = new ArrayList();
			int j;
			for(j = 0; j < length; ++j) {
				if(j == 0) {
					String value = JsonHelper.getStringAt(row, "name", 0);
					names.add(value);
				}
				else {
					String value = JsonHelper.getStringAt(row, "name", j);
					cells.add(value);
				}
			}

			table.add(cells);
		}

		table.add(names);
		return table;
	} catch (JSONException e) {
		e.printStackTrace();
	}

	// Reached only after a JSONException, for example when the text is not a JSON object.
	return null;
}
}
