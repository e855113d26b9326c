/*
 * Click handler that saves the chosen stock's code, name, org id and type under the "STOCK_INFO"
 * preferences and then opens the main screen. All four writes are issued before the navigation
 * call.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoSaveClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final HashMap stockData;
	
	StockInfoSaveClickListener(final BaseActivity activity, final HashMap stockData)
	{
		this.activity = activity;
		this.stockData = stockData;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The values come from the map keys "stockCode", "stockName", "orgid" and "stockType", and
		// every write passes the application context.
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",(String)stockData.get("stockCode"));
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",(String)stockData.get("stockName"));
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)stockData.get("orgid"));
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",(String)stockData.get("stockType"));
		ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
	}
}
