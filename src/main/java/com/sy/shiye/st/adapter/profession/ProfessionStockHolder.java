/*
 * Holds the button, flag, logo and name views of one row together with its owning
 * ProfessionRightMenuListviewAdapter2.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class ProfessionStockHolder {

	/**
	 * The view fields start null until they are assigned.
	 */
	ImageButton button;
	ImageView flagView;
	ImageView logoView;
	TextView nameView;
	final ProfessionRightMenuListviewAdapter2 adapter;

	ProfessionStockHolder(ProfessionRightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}
}
