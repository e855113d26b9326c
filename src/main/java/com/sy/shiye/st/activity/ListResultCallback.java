/*
 * Receives the mapped result for BigDataSelectStockDetailActivity. When errorcode is "444" it
 * fills the stock list and sets the header count; any other code leaves the screen untouched.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ListResultCallback implements MapHandler {

	ListResultCallback(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final void handle(HashMap map) {
		try
		{
			if("444".equals(map.get("errorcode")))
			{
				String col_count = (String)map.get("col_count");
				String colname = (String)map.get("rise_colname");
				List dataList = (List)map.get("list_data1");
				// A col_count of "3" selects setViewAdapter; any other value, including null, uses
				// setListViewAdapter.
				if("3".equals(col_count))
					BigDataSelectStockDetailActivity.setViewAdapter(activity, dataList, colname);
				else
					BigDataSelectStockDetailActivity.setListViewAdapter(activity, dataList,  colname);
				// The header shows the list size minus one, so 11 rows display 10.
				activity.headerBgView.setText((new StringBuilder()).append(dataList.size() - 1).toString());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private final BigDataSelectStockDetailActivity activity;
}
