/*
 * Handles a tap on a row of the StockListAdapter list by storing the row's stock metadata and name
 * in the "STOCK_INFO" preferences, then opening a screen chosen by the stored type. It reads the
 * adapter's parallel lists at the position captured when the row was bound, so it relies on
 * getView binding a fresh listener after the lists change.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class RowClickListener2 implements View.OnClickListener {
    final StockListAdapter adapter;
	private final int position;

	RowClickListener2(final StockListAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

    @Override
    public void onClick(final View view) {
    	// adapter.total is the length of the first row, and the same trailing offsets as the table
    	// view pick out code (total-5), orgid (total-6), type (total-2) and trade (total-3).
    	SharedPrefsWriter.putString(adapter.owner.activity.getApplicationContext(), 
				"STOCK_INFO", 
				"STOCK_CODE", 
				(String) ((List) adapter.datas.get(position)).get(adapter.total - 5));
		SharedPrefsWriter.putString(adapter.owner.activity.getApplicationContext(), 
				"STOCK_INFO", 
				"STOCK_NAME", 
				(String) adapter.oneDatas.get(position));
		SharedPrefsWriter.putString(adapter.owner.activity.getApplicationContext(), 
				"STOCK_INFO", 
				"STOCK_ORGID", 
				(String) ((List) adapter.datas.get(position)).get(adapter.total - 6));
		SharedPrefsWriter.putString(adapter.owner.activity.getApplicationContext(), 
				"STOCK_INFO", 
				"STOCK_TYPE", 
				(String) ((List) adapter.datas.get(position)).get(adapter.total - 2));
		SharedPrefsWriter.putString(adapter.owner.activity.getApplicationContext(),
				"STOCK_INFO", 
				"STOCK_TRADE", 
				(String) ((List) adapter.datas.get(position)).get(adapter.total - 3));
		
		// A type entry of exactly "10" opens USMainActivity; any other value, null included, opens
		// MainActivity.
		if ("10".equals(((List) adapter.datas.get(position)).get(adapter.total - 2))) {
			ActivityNav.startActivity(adapter.owner.activity, 
					new Intent(adapter.owner.activity, USMainActivity.class),
					false);
		}
		else {
			ActivityNav.startActivity(adapter.owner.activity, 
					new Intent(adapter.owner.activity, MainActivity.class),
					false);
		}
    }
}
