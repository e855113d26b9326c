/*
 * Click handler that writes a stock's code, name, type and org id into the "STOCK_INFO"
 * preferences before opening the main screen.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockInfoSaveMainClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final HashMap data;
	
	StockInfoSaveMainClickListener(final BaseActivity activity, final HashMap data)
	{
		this.activity = activity;
		this.data = data;
	}
	
	@Override
	public final void onClick(View v)
	{
		// This map uses the keys "st_code" and "stock_name" instead of "stockCode" and
		// "stockName". The activity itself, not its application context, is the context for these
		// writes.
		SharedPrefsWriter.putString(activity, "STOCK_INFO", "STOCK_CODE",(String)data.get("st_code"));
		SharedPrefsWriter.putString(activity, "STOCK_INFO", "STOCK_NAME",(String)data.get("stock_name"));
		SharedPrefsWriter.putString(activity, "STOCK_INFO", "STOCK_TYPE",(String)data.get("stockType"));
		SharedPrefsWriter.putString(activity, "STOCK_INFO", "STOCK_ORGID",(String)data.get("orgid"));
		ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
	}
}
