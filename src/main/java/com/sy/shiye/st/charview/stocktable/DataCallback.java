/*
 * Appends one row from a JSON response to the panel's table and refreshes the adapter. accept
 * parses the map's "data" string, takes the first array under "list" and splits its cells' "name"
 * values. Cell 0 goes to sortedColumns (row titles), cells 1 and up go to a new sortedRows entry,
 * and every cell goes to items, the full rows that sorting reads. A JSON error is caught and
 * ignored.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class DataCallback implements MapConsumer {
	final StockTablePanel chart;

	@Override
	public final void accept(HashMap map) {
		try {
			if (map != null) {
				JSONObject data = new JSONObject((String) map
						.get("data"));
				// An empty object skips both the row update and the channel change.
				if (data.length() != 0) {
					JSONArray arr = JsonHelper.getJsonArray(data, "list");
					arr = JsonHelper.getJsonArrayAt(arr, 0);
					if (arr != null) {
						if (arr.length() != 0) {
							int count = arr.length();
							List temp1 = new ArrayList();
							List temp2 = new ArrayList();
							for (int i = 0; i < count; i++) {
								// Cell 0 is the row title, so it is left out of the data cells and
								// added to sortedColumns after the loop.
								if (i != 0) {
									temp1.add(JsonHelper.getStringAt(arr,
											"name", i));
								}
								// A later cell without "name" throws. The throw is swallowed
								// before any list is changed, so the lists stay aligned.
								JSONObject comne = arr.getJSONObject(i);
								temp2.add(comne.getString("name"));
							}
							chart.sortedColumns.add(JsonHelper
									.getStringAt(arr, "name", 0));
							this.chart.sortedRows.add(temp1);
							this.chart.items.add(temp2);
							this.chart.adapter.setOneDatas(chart.sortedColumns);
							this.chart.adapter.setDatas(chart.sortedRows);
							this.chart.adapter.notifyDataSetChanged();
						}
					}
					// A nonzero rowChanged sets the channel name even when the list array was
					// missing or empty.
					if (rowChanged != 0)
						AppConfig.setChannelName("TABLE_ROW_CHANGE");
				}
			}
		} catch (Exception e) {
		}
	}

	private final int rowChanged;

	DataCallback(StockTablePanel statisticsActivity, int rowChanged) {
		this.chart = statisticsActivity;
		this.rowChanged = rowChanged;
	}
}
