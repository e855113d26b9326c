/*
 * Click handler that sends message 11 to the given Handler, with the map's stock code, name and
 * "usable" entry in its Bundle.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

final class StockSelectClickListener implements View.OnClickListener
{
	private final HashMap stockData;
	private final Handler handler;
	
	StockSelectClickListener(final HashMap stockData, final Handler handler)
	{
		this.stockData = stockData;
		this.handler = handler;
	}
	
	@Override
	public final void onClick(View v)
	{
		Message msg = Message.obtain();
		Bundle b = new Bundle();
		// The Bundle keys "code" and "name" are filled from the map keys "stockCode" and
		// "stockName".
		b.putString("code", (String)stockData.get("stockCode"));
		b.putString("name", (String)stockData.get("stockName"));
		b.putString("usable", (String)stockData.get("usable"));
		msg.what = 11;
		msg.setData(b);
		handler.sendMessage(msg);
	}
}
