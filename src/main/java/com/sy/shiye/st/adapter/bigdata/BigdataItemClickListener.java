/*
 * Handles a tap on a bigdata history row. It copies five fields of the row's map into the
 * "STOCK_INFO" preferences under fixed keys, then starts MainActivity from the adapter's activity
 * with a custom transition. The writes come first, so "STOCK_INFO" already holds this row's stock
 * when MainActivity starts.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BigdataItemClickListener implements View.OnClickListener {
    final BigdataHistoryExpandableAdapter adapter;
    private final HashMap data;

    BigdataItemClickListener(
	    BigdataHistoryExpandableAdapter adapter,
	    HashMap map) {
	this.adapter = adapter;
	data = map;
    }

    @Override
    public final void onClick(View view) {
	// Each value is cast to String. A missing key passes null through, but a value of another type
	// fails the cast and ends the click before the activity starts.
	SharedPrefsWriter.putString(
		adapter.baseActivity.getApplicationContext(), "STOCK_INFO",
		"STOCK_CODE", (String) data.get("st_code"));
	SharedPrefsWriter.putString(
		adapter.baseActivity.getApplicationContext(), "STOCK_INFO",
		"STOCK_ORGID", (String) data.get("orgid"));
	SharedPrefsWriter.putString(
		adapter.baseActivity.getApplicationContext(), "STOCK_INFO",
		"STOCK_NAME", (String) data.get("stock_name"));
	SharedPrefsWriter.putString(
		adapter.baseActivity.getApplicationContext(), "STOCK_INFO",
		"STOCK_TRADE", (String) data.get("logoName"));
	SharedPrefsWriter.putString(
		adapter.baseActivity.getApplicationContext(), "STOCK_INFO",
		"STOCK_TYPE", (String) data.get("stock_type"));
	{
	    ActivityNav.startActivity(adapter.baseActivity, new Intent(
		    adapter.baseActivity, MainActivity.class), false);
	    // This call follows startActivity so that the two ids act as the enter and exit animations
	    // of that launch.
	    adapter.baseActivity.overridePendingTransition(
		    2130968580,
		    2130968586);
	}
    }
}
