package com.sy.shiye.st.adapter.company;

import android.widget.TextView;

/**
 * Row views cached in the tag by RightMenuListviewAdapter.
 */
final class StockItemViewHolder {

	TextView nameView;
	TextView codeView;
	TextView favoriteView;
	final RightMenuListviewAdapter adapter;

	StockItemViewHolder(RightMenuListviewAdapter adapter) {
		this.adapter = adapter;
	}
}
