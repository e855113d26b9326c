/*
 * Hides one row of a DataTableView when it runs, unless its position equals the selected position.
 * It sets the given view to GONE, then every cell of that row in the owner's rows grid, and asks
 * the header and table layouts to redraw.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

final class RowHideRunnable2 implements Runnable {
	 RowHideRunnable2(RowVisibilityClickListener owner, int position, int selected, View view, int colCount) {
			super();
			this.owner = owner;
			this.position = position;
			this.selected = selected;
			this.view = view;
			this.colCount = colCount;
		}
final RowVisibilityClickListener owner;
private final int position;
private final int selected;
private final View view;
private final int colCount;

@Override
public final void run() {
	if(this.position != this.selected) {
		// GONE, so the hidden row takes no space.
		this.view.setVisibility(View.GONE);
		int i;
		// Only the first colCount - 6 cells are hidden; with colCount 20 that is cells 0 through
		// 13.
		for(i = 0; i < this.colCount - 6; ++i) {
			this.owner.owner.rows[this.position][i].setVisibility(View.GONE);
		}

		this.owner.owner.headerRow.postInvalidate();
		this.owner.owner.tableLayout.postInvalidate();
		return;
	}
}
}
