/*
 * Posted by registerScrollView to move a newly registered scroll view to the table's remembered
 * horizontal offset. An offset of 0, or a view already at that offset, is left alone.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.ui.CHMainScrollView;

final class ScrollSyncRunnable implements Runnable {
	final StockTableView owner;
	private final CHMainScrollView view;

	ScrollSyncRunnable( StockTableView owner,
			final CHMainScrollView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void run() {
		if (this.owner.scrollX != 0
				&& this.view.getScrollX() != this.owner.scrollX) {
			this.view.smoothScrollTo(this.owner.scrollX, 0);
		}
	}
}
