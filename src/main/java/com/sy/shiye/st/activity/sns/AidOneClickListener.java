/*
 * Handles a tap on one row of the AidOneAdapter list by making that row current and redrawing the
 * list.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class AidOneClickListener implements View.OnClickListener {

	private final int position;
	final SNSChatingIdeaActivity.AidOneAdapter adapter;

	AidOneClickListener(SNSChatingIdeaActivity.AidOneAdapter adapter, int position)
	{
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Only row 0 changes visibility, hiding the empty view and grid and showing the content
		// layout; other rows leave all three as they were.
		if (position == 0) {
			adapter.activity.emptyView.setVisibility(View.GONE);
			adapter.activity.gridView.setVisibility(View.GONE);
			adapter.activity.contentLayout.setVisibility(View.VISIBLE);
		}
		adapter.setCurrentPosition(position);
		adapter.notifyDataSetChanged();
	}
}
