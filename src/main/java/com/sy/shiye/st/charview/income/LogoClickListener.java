/*
 * Handles a tap on one logo tile. It stores the tile's logoId, logoName and logoFlag in the
 * STOCK_INFO preferences as STOCK_TRADE_CODE, STOCK_TRADE and TRADE_LOGO_FLAG, then opens
 * IMainActivity with a slide transition. All three writes finish before the activity is started.
 * item is the row map that LogoListTask built for that tile.
 */
package com.sy.shiye.st.charview.income;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class LogoClickListener implements View.OnClickListener {
	final LogoListTask owner;
	private final BaseActivity activity;
	private final HashMap item;

	LogoClickListener(LogoListTask owner2, BaseActivity activity, HashMap item) {
		this.owner = owner2;
		this.activity = activity;
		this.item = item;
	}

	public final void onClick(View v) {
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_TRADE_CODE", (String) item.get("logoId"));
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_TRADE", (String) item.get("logoName"));
		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
				"TRADE_LOGO_FLAG", (String) item.get("logoFlag"));
		ActivityNav.startActivity(activity, new Intent(activity, IMainActivity.class),
				false);
		// The transition takes effect only because it is set right after the activity is started.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
}
