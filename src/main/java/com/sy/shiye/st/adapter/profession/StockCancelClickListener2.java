/*
 * Click handler for a stock row's cancel control in ProfessionRightMenuListviewAdapter3.
 */
package com.sy.shiye.st.adapter.profession;

import android.view.View;

import java.util.HashMap;

final class StockCancelClickListener2 implements View.OnClickListener {

	final ProfessionRightMenuListviewAdapter3 adapter;
	private final HashMap item;

	StockCancelClickListener2(ProfessionRightMenuListviewAdapter3 adapter, HashMap item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The adapter's activity and the row's "orgid", "code" and "name" values go straight to
		// cancelStock.
		adapter.cancelStock(adapter.context, (String) item.get("orgid"), (String) item.get("code"), (String) item.get("name"));
	}
}
