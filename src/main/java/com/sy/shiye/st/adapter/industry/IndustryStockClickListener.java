/*
 * Handles a tap on a company row. It writes six of the row's fields into "STOCK_INFO" (code,
 * orgid, name, logoId, logoName and stockType) and then starts MainActivity with a custom
 * transition. Unlike the bigdata listener, it reads the keys "code", "name" and "stockType", and
 * it also stores STOCK_TRADE_CODE.
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IndustryStockClickListener implements View.OnClickListener {
    final IndustryExpandableAdapter adapter;
    private final HashMap data;

    IndustryStockClickListener(IndustryExpandableAdapter adapter,
	    HashMap map) {
	this.adapter = adapter;
	data = map;
    }

    @Override
    public final void onClick(View view) {
	// A missing key stores null, and a non-String value fails its cast before any later write
	// runs.
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
		(String) data.get("code"));
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(),"STOCK_INFO", "STOCK_ORGID",
		(String) data.get("orgid"));
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(),"STOCK_INFO", "STOCK_NAME",
		(String) data.get("name"));
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(),"STOCK_INFO", "STOCK_TRADE_CODE",
		(String) data.get("logoId"));
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(),"STOCK_INFO", "STOCK_TRADE",
		(String) data.get("logoName"));
	SharedPrefsWriter.putString(adapter.baseActivity.getApplicationContext(),"STOCK_INFO", "STOCK_TYPE",
		(String) data.get("stockType"));
	// Every write happens before the start, so MainActivity finds this company in "STOCK_INFO".
	// The transition call comes right after, so it applies to this launch.
	ActivityNav.startActivity(adapter.baseActivity, new Intent(adapter.baseActivity, MainActivity.class), false);
	adapter.baseActivity.overridePendingTransition(
		2130968580,
		2130968586);
    }
}
