/*
 * Click handler that saves the chosen stock's code, name, org id and type under "STOCK_INFO" and
 * then opens the main screen. It reads the same map keys, and writes the same preference keys, as
 * StockInfoSaveClickListener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoToMainClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final HashMap stockData;
	
	StockInfoToMainClickListener(final BaseActivity activity, final HashMap stockData)
	{
		this.activity = activity;
		this.stockData = stockData;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Every write uses the application context, and all four finish their calls before
		// MainActivity is started.
		SharedPrefsWriter.putString(activity.getApplicationContext(),"STOCK_INFO", "STOCK_CODE", (String)stockData.get("stockCode"));
		SharedPrefsWriter.putString(activity.getApplicationContext(),"STOCK_INFO", "STOCK_NAME",(String)stockData.get("stockName"));
		SharedPrefsWriter.putString(activity.getApplicationContext(),"STOCK_INFO", "STOCK_ORGID",(String)stockData.get("orgid"));
		SharedPrefsWriter.putString(activity.getApplicationContext(),"STOCK_INFO", "STOCK_TYPE",(String)stockData.get("stockType"));
		ActivityNav.startActivity(activity, new Intent(activity,MainActivity.class), false);
	}
}
