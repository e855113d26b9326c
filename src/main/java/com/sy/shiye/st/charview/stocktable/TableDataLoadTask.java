/*
 * Loads a DataTableView's table off the UI thread. doInBackground parses the JSON string from the
 * first parameter into a list of rows with a name list appended last, and also sets the owner's
 * title. onPostExecute then dismisses the progress dialog and, if parsing succeeded, shows the
 * title and calls DataTableView.buildTable with a tab type fixed at 1.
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

final class TableDataLoadTask extends AsyncTask {
	 TableDataLoadTask(DataTableView owner, BaseActivity activity, LayoutInflater inflater, Handler handler) {
			super();
			this.owner = owner;
			this.activity = activity;
			this.inflater = inflater;
			this.handler = handler;
			// Every instance uses tab type 1; no constructor argument changes it.
			this.tabType = 1;
		}
final DataTableView owner;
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
	// A null result from a JSONException leaves the view without a table, and only the dialog is
	// dismissed.
	if(rows != null) {
		owner.titleView.setText(owner.title);
		DataTableView.buildTable(owner, this.activity, this.inflater, rows, this.tabType);
	}
}

// The first cell of every row goes into the name list appended last; the other cells form the row
private List parseTable(String ... jsonTexts) {
	// The owner's old rows are cleared on the background thread, before parsing starts.
	if(this.owner.datas != null) {
		this.owner.datas.clear();
	}

	List names = new ArrayList();
	List table = new ArrayList();
	try {
		JSONObject json = new JSONObject(jsonTexts[0]);
		JSONArray bigList = JsonHelper.getJsonArray(json, "bigList");
		this.owner.title = JsonHelper.getStringOrEmpty(json, "source");
		int i;
		// For bigList [["A","1","2"],["B","3","4"]] the result is [["1","2"],["3","4"],["A","B"]].
		for(i = 0; i < bigList.length(); ++i) {
			JSONArray row = JsonHelper.getJsonArrayAt(bigList, i);
			ArrayList cells = new ArrayList();
			int j;
			for(j = 0; j < row.length(); ++j) {
				if(j == 0) {
					String value = JsonHelper.getStringAt(row, "name", 0);
					names.add(value);
				}
				else {
					String value = JsonHelper.getStringAt(row, "name", j);
					cells.add(value);
				}
			}

			// An empty inner array still adds an empty row but no name, so the name list then has
			// fewer entries than there are rows.
			table.add(cells);
		}

		table.add(names);
		return table;
	}
	catch(JSONException e) {
		e.printStackTrace();
	}

	// Null is returned only after a JSONException, for example when the text is not a JSON object.
	return null;
}
}
