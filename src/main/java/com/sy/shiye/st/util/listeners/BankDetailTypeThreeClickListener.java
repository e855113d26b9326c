/*
 * Records the tapped row's stock fields in STOCK_INFO and then navigates to BankDetailActivity
 * with type "3" and a comma-joined stockName, sliding in with stock_in/stock_out.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class BankDetailTypeThreeClickListener implements View.OnClickListener {

	private final BaseActivity activity;
	
	/**
	 * Source of the seven saved values and of the stockName parts; each lookup is cast to String.
	 */
	private final HashMap data;
	
	BankDetailTypeThreeClickListener(BaseActivity activity,HashMap data) {
		this.activity = activity;
		this.data = data;
		
	}
	
	@Override
	public final void onClick(View view) {
		// Keys written: STOCK_CODE, STOCK_ORGID, STOCK_NAME, STOCK_TRADE_CODE, STOCK_TRADE,
		// TRADE_LOGO_FLAG and STOCK_TYPE, taken from code, orgid, name, logoId, logoName, logoFlag
		// and stockType in that order.
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) data.get("code"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) data.get("orgid"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) data.get("name"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) data.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) data.get("logoFlag"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) data.get("stockType"));
        // The two arrays are parallel: index 0 pairs stockName with a value such as
        // "Acme,000001,x1,0", and index 1 pairs type with "3".
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, BankDetailActivity.class), new String[] { "stockName", "type" },
            new String[] { new StringBuilder(String.valueOf((String) data.get("name"))).append(",").append((String) data.get("code")).append(",")
                .append((String) data.get("orgid")).append(",").append((String) data.get("stockType")).toString(), "3" }, false);
        activity.overridePendingTransition(R.anim.stock_in, R.anim.stock_out);
	}
}
