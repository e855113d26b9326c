/*
 * Click handler for one industry row's cancel control in ProfessionRightMenuListviewAdapter2.
 */
package com.sy.shiye.st.adapter.profession;

import android.view.View;

import java.util.HashMap;

final class IndustryCancelClickListener implements View.OnClickListener {

	final ProfessionRightMenuListviewAdapter2 adapter;
	private final ProfessionStockHolder holder;
	private final HashMap item;

	/**
	 * The holder and row map are captured when the listener is built, so a click acts on the row
	 * that was bound at that time.
	 */
	IndustryCancelClickListener(ProfessionRightMenuListviewAdapter2 adapter, ProfessionStockHolder viewholder, HashMap item) {
		this.adapter = adapter;
		holder = viewholder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		String logoId = (String) item.get("logoId");
		String logoName = (String) item.get("logoName");
		// The flag passed first is always true here.
		adapter.cancelIndustry(true, holder.button, holder.logoView, logoId, logoName);
	}
}
