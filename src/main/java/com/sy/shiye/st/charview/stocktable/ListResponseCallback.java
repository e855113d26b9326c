/*
 * Appends one row to the table from an add-company response. The "data" entry is parsed as JSON,
 * and the first array under "list" becomes the new row. Its first name goes to oneDatas, the rest
 * to datas, and the full list to rows, which are the lists the adapter and the sort share. The
 * adapter is then refreshed.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

final class ListResponseCallback implements MapConsumer {
	final StockTableView owner;
	private final int refreshFlag;

	ListResponseCallback(StockTableView view, int flag) {
		this.owner = view;
		this.refreshFlag = flag;
	}

	@Override
	public final void accept(HashMap data) {
		try {
			if (data == null) {
				return;
			}
			JSONObject json = new JSONObject((String) data.get("data"));
			if (json.length() == 0) {
				return;
			}
			JSONArray rowArray = JsonHelper.getJsonArrayAt(
					JsonHelper.getJsonArray(json, "list"), 0);
			// The shared lists are appended only after the loop, so a cell without "name" throws
			// before any list changes, and the exception is swallowed below.
			if (rowArray != null && rowArray.length() != 0) {
				int count = rowArray.length();
				List rowValueList = new ArrayList();
				List rowList = new ArrayList();
				String firstName = null;
				for (int index = 0; index < count; index++) {
					if (index == 0) {
						firstName = JsonHelper.getStringAt(
								rowArray, "name", index);
					} else {

						rowValueList.add(JsonHelper.getStringAt(rowArray,
								"name", index));
					}
					JSONObject cell = rowArray.getJSONObject(index);
					rowList.add(cell.getString("name"));
				}
				owner.oneDatas.add(firstName);
				owner.datas.add(rowValueList);
				owner.rows.add(rowList);
				owner.adapter.setOneDatas(owner.oneDatas);
				owner.adapter.setDatas(owner.datas);
				owner.adapter.notifyDataSetChanged();
			}
			// A nonzero table type also sets the TABLE_ROW_CHANGE channel, even when the array was
			// empty.
			if (this.refreshFlag != 0) {
				AppConfig.setChannelName("TABLE_ROW_CHANGE");
			}		

		} catch (Exception e) {
			
		}
	}
}
