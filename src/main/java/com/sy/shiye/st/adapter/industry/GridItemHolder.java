/*
 * Pairs the name, delete button and logo of one grid tile with the adapter that created it.
 */
package com.sy.shiye.st.adapter.industry;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tile views cached in the tag by IndustryRightMenuListviewAdapter2.
 */
final class GridItemHolder {

	TextView nameText;
	ImageButton deleteButton;
	ImageView logoImage;
	/**
	 * Set once at construction. The view fields stay null until code in this package assigns them.
	 */
	final IndustryRightMenuListviewAdapter2 adapter;

	GridItemHolder(IndustryRightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}
}
