/*
 * On a tap, writes the tile's industry code, name and flag to the "STOCK_INFO" preferences and
 * queues message 3 on the adapter's handler for one second later. It then starts IMainActivity
 * with the tile's name, id and "valid" entry as the extras "trade", "code" and "valid".
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * Opens the industry screen for the tile; the menu closes a second later.
 */
final class LogoItemClickListener implements View.OnClickListener {

	final IndustryRightMenuListviewAdapter2 adapter;
	private final HashMap item;

	LogoItemClickListener(IndustryRightMenuListviewAdapter2 adapter, HashMap item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// These writes come before the start call, so the preferences already hold this industry
		// when the new screen opens.
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) item.get("logoId"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) item.get("logoName"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) item.get("logoFlag"));
		Message message = Message.obtain();
		message.what = 3;
		// Queued before the start call, but received 1000 ms later, after this click handler has
		// returned.
		adapter.handler.sendMessageDelayed(message, 1000L);
		// Keys and values are matched by index, so "trade" gets logoName, "code" gets logoId and
		// "valid" gets valid.
		ActivityNav.startActivityWithExtras(adapter.context, new Intent(adapter.context, IMainActivity.class),
				new String[] { "trade", "code", "valid" },
				new String[] { (String) item.get("logoName"), (String) item.get("logoId"), (String) item.get("valid") }, false);
		// Called right after the start call, so the two animation resources replace the default
		// transition.
		adapter.context.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
