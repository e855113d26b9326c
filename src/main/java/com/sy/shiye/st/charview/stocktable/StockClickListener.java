/*
 * Click handler that stores the clicked row's stock details under the "STOCK_INFO" preferences and
 * opens the matching main screen. Fields are read at fixed offsets from the row end, total: code
 * at total-5, org id at total-6, trade at total-3 and type at total-2. The name comes from
 * oneDatas at the same position. All five values are written before the activity starts, so it can
 * read them. A type of "10" opens USMainActivity and any other type opens MainActivity.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockClickListener implements View.OnClickListener {
	private final int position;
	final TableAdapter owner;

	StockClickListener(TableAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		SharedPrefsWriter.putString(
				this.owner.panel.activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_CODE",
				(String) ((List) this.owner.datas.get(this.position))
						.get(-5 + this.owner.total));
		SharedPrefsWriter.putString(
				this.owner.panel.activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_NAME",
				(String) this.owner.oneDatas.get(this.position));
		SharedPrefsWriter.putString(
				this.owner.panel.activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_ORGID",
				(String) ((List) this.owner.datas.get(this.position))
						.get(-6 + this.owner.total));
		SharedPrefsWriter.putString(
				this.owner.panel.activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_TYPE",
				(String) ((List) this.owner.datas.get(this.position))
						.get(-2 + this.owner.total));
		SharedPrefsWriter.putString(
				this.owner.panel.activity.getApplicationContext(), "STOCK_INFO",
				"STOCK_TRADE",
				(String) ((List) this.owner.datas.get(this.position))
						.get(-3 + this.owner.total));
		// The same type entry that was just stored decides the target, so the stored type and the
		// opened screen always agree.
		if ("10"
				.equals(((List) this.owner.datas.get(this.position))
						.get(-2 + this.owner.total)))
			ActivityNav.startActivity(
					this.owner.panel.activity,
					new Intent(this.owner.panel.activity,
							USMainActivity.class), false);
		else
			ActivityNav.startActivity(
					this.owner.panel.activity,
					new Intent(this.owner.panel.activity,
							MainActivity.class), false);
	}
}
