/*
 * Holds the four text views of one row together with its owning
 * ProfessionRightMenuListviewAdapter.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.TextView;

final class ProfessionItemHolder {

	/**
	 * The view fields start null and are assigned after construction.
	 */
	TextView changeView;
	TextView codeView;
	TextView nameView;
	TextView priceView;
	final ProfessionRightMenuListviewAdapter adapter;

	ProfessionItemHolder(ProfessionRightMenuListviewAdapter adapter) {
		this.adapter = adapter;
	}
}
