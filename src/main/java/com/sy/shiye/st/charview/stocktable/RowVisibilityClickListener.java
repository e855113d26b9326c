/*
 * Handles a tap on a DataTableView row by posting a RowHideRunnable2 to the owner's root view, so
 * the hiding runs later on the UI thread's message queue with the position, selected index, view
 * and column count given here.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

final class RowVisibilityClickListener implements View.OnClickListener {
	 RowVisibilityClickListener(DataTableView owner, int position, int selected, View view, int colCount) {
			super();
			this.owner = owner;
			this.position = position;
			this.selected = selected;
			this.view = view;
			this.colCount = colCount;
		}
final DataTableView owner;
private final int position;
private final int selected;
private final View view;
private final int colCount;

@Override
public final void onClick(View clicked) {
	this.owner.root.post(new RowHideRunnable2(this, this.position, this.selected, this.view, this.colCount));
}
}
