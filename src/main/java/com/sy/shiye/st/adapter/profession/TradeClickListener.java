/*
 * Opens IMainActivity for a clicked trade row. It first saves the row's logo id, logo name and
 * logo flag into the "STOCK_INFO" preferences, then posts message 3 with a one second delay, and
 * finally launches the activity with four extras.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class TradeClickListener implements View.OnClickListener {

	final ProfessionRightMenuListviewAdapter2 adapter;
	private final HashMap item;

	TradeClickListener(ProfessionRightMenuListviewAdapter2 adapter, HashMap item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) item.get("logoId"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) item.get("logoName"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) item.get("logoFlag"));
		Message message = Message.obtain();
		message.what = 3;
		// The delay is 1000 ms, so the message is handled only after this click handler has
		// requested the launch.
		adapter.handler.sendMessageDelayed(message, 1000L);
		Intent intent = new Intent(adapter.context, IMainActivity.class);
		// Keys and values are parallel arrays paired by index: "trade" takes logoName, "code"
		// takes logoId, "valid" takes valid, and SKIP_FLAG takes "SKIP_TO_PROFESSION". Keep both
		// arrays in the same order when editing.
		ActivityNav.startActivityWithExtras(adapter.context, intent, new String[] { "trade", "code", "valid", "SKIP_FLAG" }, new String[] { (String) item.get("logoName"), (String) item.get("logoId"), (String) item.get("valid"), "SKIP_TO_PROFESSION" }, false);
		adapter.context.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
