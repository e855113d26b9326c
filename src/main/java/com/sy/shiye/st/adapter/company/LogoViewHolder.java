package com.sy.shiye.st.adapter.company;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tile views cached in the tag by RightMenuListviewAdapter2.
 */
final class LogoViewHolder {

	TextView nameView;
	ImageButton deleteButton;
	ImageView logoView;
	final RightMenuListviewAdapter2 adapter;

	LogoViewHolder(RightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}
}
