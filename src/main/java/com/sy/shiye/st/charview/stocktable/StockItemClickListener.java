/*
 * Opens the main screen for the stock behind a tapped cell of the top-ten grid. The cell's
 * position selects a map from TopTenView.items, and five of its fields are saved under the
 * "STOCK_INFO" preferences before MainActivity is started.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;
import java.util.List;

final class StockItemClickListener implements View.OnClickListener {
	StockItemClickListener(TopTenView topTenView, int position,
			List stocks, BaseActivity activity) {
		this.topTenView = topTenView;
		this.position = position;
		this.stocks = stocks;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Positions past the end of stocks are ignored. Empty slots are ignored too, because
		// StockListTask stores null in items wherever a ranking had fewer than five stocks.
		if (this.position <= -1 + this.stocks.size())
			if (this.topTenView.items.get(this.position) != null) {
				String code = (String) ((HashMap) this.topTenView.items
						.get(this.position)).get("code");
				String orgId = (String) ((HashMap) this.topTenView.items
						.get(this.position)).get("orgid");
				String name = (String) ((HashMap) this.topTenView.items
						.get(this.position)).get("name");
				String logoName = (String) ((HashMap) this.topTenView.items
						.get(this.position)).get("logoName");
				String stockType = (String) ((HashMap) this.topTenView.items
						.get(this.position)).get("stockType");
				SharedPrefsWriter.putString(
						this.activity.getApplicationContext(), "STOCK_INFO",
						"STOCK_CODE", code);
				SharedPrefsWriter.putString(
						this.activity.getApplicationContext(), "STOCK_INFO",
						"STOCK_ORGID", orgId);
				SharedPrefsWriter.putString(
						this.activity.getApplicationContext(), "STOCK_INFO",
						"STOCK_NAME", name);
				// The map's "logoName" value is stored under the "STOCK_TRADE" key.
				SharedPrefsWriter.putString(
						this.activity.getApplicationContext(), "STOCK_INFO",
						"STOCK_TRADE", logoName);
				SharedPrefsWriter.putString(
						this.activity.getApplicationContext(), "STOCK_INFO",
						"STOCK_TYPE", stockType);
				Intent intent = new Intent(this.activity,
						MainActivity.class);
				ActivityNav.startActivity(this.activity, intent, false);
				// Applies the enter and exit animation resources right after the start call.
				this.activity.overridePendingTransition(
						2130968580, 2130968586);
			}
	}

	private final BaseActivity activity;
	private final int position;
	private final List stocks;
	final TopTenView topTenView;
}
