/*
 * Click handler that sends message 1 to a Handler, copying one trade's type, entrust price, stock
 * name and code, entrust amount and order id into the message's Bundle.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

final class TradeStatusClickListener implements View.OnClickListener
{
	private final HashMap tradeData;
	private final Handler handler;
	
	TradeStatusClickListener(final HashMap tradeData, final Handler handler)
	{
		this.tradeData = tradeData;
		this.handler = handler;
	}
	
	@Override
	public final void onClick(View v)
	{
		Message msg = Message.obtain();
		msg.what = 1;
		Bundle b = new Bundle();
		// The map's "type" entry goes out under the key "tradeStatus"; every other value keeps its
		// map key.
		b.putString("tradeStatus",(String)tradeData.get("type"));
		b.putString("entrustPrice", (String)tradeData.get("entrustPrice"));
		b.putString("stockName", (String)tradeData.get("stockName"));
		b.putString("stockCode", (String)tradeData.get("stockCode"));
		b.putString("entrustAmount", (String)tradeData.get("entrustAmount"));
		b.putString("orderId", (String)tradeData.get("orderId"));
		msg.setData(b);
		handler.sendMessage(msg);
	}
}
