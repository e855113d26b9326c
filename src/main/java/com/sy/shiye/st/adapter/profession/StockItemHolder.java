/*
 * Holds the name, price and rate text views of one row together with its owning
 * ProfessionRightMenuListviewAdapter3.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.TextView;

final class StockItemHolder {

	TextView nameView;
	TextView priceView;
	TextView rateView;
	final ProfessionRightMenuListviewAdapter3 adapter;

	StockItemHolder(ProfessionRightMenuListviewAdapter3 adapter) {
		this.adapter = adapter;
	}
}
