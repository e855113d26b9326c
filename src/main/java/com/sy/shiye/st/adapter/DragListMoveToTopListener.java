/*
 * Moves one DragListAdapter row to the top of listData on click and redraws the list.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

/**
 * 置顶
 */
final class DragListMoveToTopListener implements View.OnClickListener {
	final DragListAdapter adapter;
	private final int position;

	DragListMoveToTopListener(DragListAdapter adapter,
			int pos) {
		super();
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		// Example: position 3 removes that item and reinserts it at index 0, so items 0 to 2 shift
		// down by one.
		String item = (String) adapter.listData.get(position);
		adapter.listData.remove(position);
		adapter.listData.add(0, item);
		adapter.notifyDataSetChanged();

	}

}
