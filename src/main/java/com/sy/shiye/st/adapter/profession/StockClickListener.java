/*
 * Opens the detail screen for a clicked stock row. It first writes the row's code, short name,
 * orgid and stock type into the "STOCK_INFO" preferences, then queues message 3 on the adapter's
 * handler, and finally starts one of two activities chosen by the stock type.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockClickListener implements View.OnClickListener {

	final ProfessionRightMenuListviewAdapter3 adapter;
	private final HashMap item;

	StockClickListener(ProfessionRightMenuListviewAdapter3 adapter, HashMap item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// All four values are written before any activity is started.
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) item.get("code"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) item.get("shortName"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) item.get("orgid"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) item.get("stockType"));
		// Because the message goes out with a 1000 ms delay, the handler sees it at the earliest
		// one second after the click, after this method has already requested the new activity.
		Message message = Message.obtain();
		message.what = 3;
		adapter.handler.sendMessageDelayed(message, 1000L);
		// Stock type "5" opens MoneyCurrencyActivity; any other value, including a missing one,
		// opens NonMoneyCurrencyActivity. Calling equals on the literal avoids a null check.
		if ("5".equals(item.get("stockType"))) {
			Intent intent = new Intent(adapter.context, MoneyCurrencyActivity.class);
			ActivityNav.startActivity(adapter.context, intent, false);
		} else {
			Intent intent = new Intent(adapter.context, NonMoneyCurrencyActivity.class);
			ActivityNav.startActivity(adapter.context, intent, false);
		}
		// Applies the same transition animations to whichever activity was just started.
		adapter.context.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
