/*
 * On a tap, passes true, the holder's delete button and logo image, and the tile's "logoId" and
 * "logoFlag" entries to the adapter's cancelIndustry.
 */
package com.sy.shiye.st.adapter.industry;

import android.view.View;

import java.util.HashMap;

/**
 * Unfollows the industry of the tile.
 */
final class LogoClickListener implements View.OnClickListener {

	final IndustryRightMenuListviewAdapter2 adapter;
	private final GridItemHolder holder;
	private final HashMap map;

	LogoClickListener(IndustryRightMenuListviewAdapter2 adapter, GridItemHolder holder, HashMap map) {
		this.adapter = adapter;
		this.holder = holder;
		this.map = map;
	}

	@Override
	public final void onClick(View view) {
		// The holder's views and the map entries are read at tap time, not when the tile is bound.
		adapter.cancelIndustry(true, holder.deleteButton, holder.logoImage, (String) map.get("logoId"),
				(String) map.get("logoFlag"));
	}
}
