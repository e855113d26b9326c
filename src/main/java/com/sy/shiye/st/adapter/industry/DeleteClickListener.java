/*
 * On a tap, passes the adapter's activity and the row's "orgid", "code" and "name" entries to the
 * adapter's cancelStock.
 */
package com.sy.shiye.st.adapter.industry;

import android.view.View;

import java.util.HashMap;

/**
 * Unfollows the stock of the row.
 */
final class DeleteClickListener implements View.OnClickListener {

	final IndustryRightMenuListviewAdapter adapter;
	private final HashMap map;

	DeleteClickListener(IndustryRightMenuListviewAdapter adapter, HashMap map) {
		this.adapter = adapter;
		this.map = map;
	}

	@Override
	public final void onClick(View view) {
		// The entries are read from the bound map at tap time, and a missing key passes null.
		adapter.cancelStock(adapter.context, (String) map.get("orgid"), (String) map.get("code"),
				(String) map.get("name"));
	}
}
