/*
 * Opens the detail screen for a row clicked in an OptionalRecordAdapter. It copies five fields of
 * that row into the STOCK_INFO preferences. It then starts USMainActivity when the row's type is
 * "10" and MainActivity otherwise.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockClickListener implements View.OnClickListener {
	StockClickListener(OptionalRecordAdapter optionalRecordAdapter, int i) {
		this.adapter = optionalRecordAdapter;
		this.position = i;
	}

	final OptionalRecordAdapter adapter;
	/**
	 * position is fixed when the adapter binds the row and indexes both datas and oneDatas.
	 */
	private final int position;

	@Override
	@SuppressWarnings("rawtypes")
	public final void onClick(View v) {
		// The offsets match the adapter's row layout: total-6 is the code, total-7 the orgid,
		// total-3 the type and total-4 the trade field. For example, with total 12 the code is
		// entry 6 and the orgid entry 5.
		SharedPrefsWriter.putString(this.adapter.owner.mContext
						.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
				(String) ((List) this.adapter.datas.get(this.position))
						.get(this.adapter.total - 6));
		SharedPrefsWriter.putString(this.adapter.owner.mContext
						.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
				(String) this.adapter.oneDatas.get(this.position));
		SharedPrefsWriter.putString(this.adapter.owner.mContext
						.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
				(String) ((List) this.adapter.datas.get(this.position))
						.get(this.adapter.total - 7));
		SharedPrefsWriter.putString(this.adapter.owner.mContext
						.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
				(String) ((List) this.adapter.datas.get(this.position))
						.get(this.adapter.total - 3));
		SharedPrefsWriter.putString(this.adapter.owner.mContext
						.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
				(String) ((List) this.adapter.datas.get(this.position))
						.get(this.adapter.total - 4));
		// All five preference writes happen before the activity start call. The same type field
		// read above picks the target screen.
		if ("10".equals(((List) this.adapter.datas.get(this.position))
				.get(this.adapter.total - 3))) {
			ActivityNav.startActivity(this.adapter.owner.mContext,
					new Intent(this.adapter.owner.mContext,
							USMainActivity.class), false);
		} else {
			ActivityNav
					.startActivity(this.adapter.owner.mContext, new Intent(
							this.adapter.owner.mContext, MainActivity.class),
							false);
		}
	}
}
