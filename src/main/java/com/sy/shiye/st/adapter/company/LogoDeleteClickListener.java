/*
 * On a tap, passes true, the holder's delete button and logo image, and the tile's "logoId" and
 * "logoName" entries to the adapter's cancelIndustry.
 */
package com.sy.shiye.st.adapter.company;

import android.view.View;

import java.util.HashMap;

/**
 * Unfollows the industry of the tile.
 */
final class LogoDeleteClickListener implements View.OnClickListener {

	final RightMenuListviewAdapter2 adapter;
	private final LogoViewHolder holder;
	private final HashMap map;

	LogoDeleteClickListener(RightMenuListviewAdapter2 adapter, LogoViewHolder holder, HashMap map) {
		this.adapter = adapter;
		this.holder = holder;
		this.map = map;
	}

	@Override
	public final void onClick(View view) {
		// The holder's views and the map entries are read when the tile is tapped, not when it is
		// bound.
		adapter.cancelIndustry(true, holder.deleteButton, holder.logoView, (String) map.get("logoId"),
				(String) map.get("logoName"));
	}
}
