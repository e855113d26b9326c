/*
 * Handles a tap on a stock row. It writes the row's code, name, orgid, trade name and type to the
 * "STOCK_INFO" preferences and queues message 3 for one second later. It then starts the activity
 * chosen by stock type, with a slide transition. Unlike the company menu, it marks no row as
 * current.
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * Opens the stock screen for the row: US stocks ("10") go to USMainActivity and all others go to
 * MainActivity; the menu closes a second later.
 */
final class ItemClickListener implements View.OnClickListener {

	final IndustryRightMenuListviewAdapter adapter;
	private final HashMap map;

	ItemClickListener(IndustryRightMenuListviewAdapter adapter, HashMap map) {
		this.adapter = adapter;
		this.map = map;
	}

	@Override
	public final void onClick(View view) {
		// The preferences are written before the activity starts, so they already describe this
		// stock when the next screen opens.
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) map.get("code"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) map.get("name"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) map.get("orgid"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) map.get("tradeName"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) map.get("stockType"));
		Message msg = Message.obtain();
		msg.what = 3;
		// The message is queued before the start call and is delivered 1000 ms later on the
		// handler's thread.
		adapter.handler.sendMessageDelayed(msg, 1000);
		// "10".equals(...) does not throw on a null stockType; a missing type falls through to
		// MainActivity.
		if ("10".equals(map.get("stockType"))) {
			ActivityNav.startActivity(adapter.context, new Intent(adapter.context, USMainActivity.class), false);
		} else {
			ActivityNav.startActivity(adapter.context, new Intent(adapter.context, MainActivity.class), false);
		}
		// Must come right after the start call for right_in and left_out to replace the default
		// transition.
		adapter.context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}
}
