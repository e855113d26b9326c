/*
 * Opens a tapped stock. It writes the row's code, name, orgid, tradeName and stockType into the
 * STOCK_INFO preferences, and queues message 3 on the adapter's handler one second later. It then
 * starts USMainActivity when stockType is "10", otherwise MainActivity, with the right-in,
 * left-out slide.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockOpenClickListener implements View.OnClickListener {
	final ProfessionRightMenuListviewAdapter adapter;

	private final HashMap map;

	StockOpenClickListener(ProfessionRightMenuListviewAdapter adt, HashMap mp) {
		adapter = adt;
		map = mp;
	}

	@Override
	public void onClick(View v) {

		 // All five values are saved before the activity starts. Each must be a String or null, or
		 // the cast throws ClassCastException.
		 SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) map.get("code"));
		 SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) map.get("name"));
		 SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) map.get("orgid"));
		 SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) map.get("tradeName"));
		 SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) map.get("stockType"));
		 Message msg = Message.obtain();
		  msg.what = 3; adapter.handler.sendMessageDelayed(msg, 1000);
		  // Only "10" selects USMainActivity. A missing stockType falls through to MainActivity,
		  // because calling equals on the literal accepts null.
		  if ("10".equals(map.get("stockType"))) {
		  ActivityNav.startActivity(adapter.context, new Intent(adapter.context,
		  USMainActivity.class), false); }else{
		 
		ActivityNav.startActivity(adapter.context, new Intent(adapter.context,
				MainActivity.class), false); }
		 
		adapter.context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
