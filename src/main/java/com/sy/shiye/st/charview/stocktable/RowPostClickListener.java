/*
 * Forwards a tap on a row's action cell to a RowHideRunnable posted on the table's root view, so
 * the hide and any cancel request run from the message queue after the click returns.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

final class RowPostClickListener implements View.OnClickListener {
    final StockTableView2 table;
	private final int row;
	private final List nameRow;
	private final List data;
	private final int columnCount;
	private final BaseActivity activity;
	/**
	 * This is the whole name-and-action row built by buildTable, not the tapped view, and it is
	 * what the runnable hides.
	 */
	private final View view;

	RowPostClickListener(final StockTableView2 table, final int row, 
			final List nameRow, final List data, final int columnCount, 
			final BaseActivity activity, final View view) {
		super();
		this.table = table;
		this.row = row;
		this.nameRow = nameRow;
		this.data = data;
		this.columnCount = columnCount;
		this.activity = activity;
		this.view = view;
	}

    @Override
    public void onClick(final View view) {
        this.table.rootView.post(new RowHideRunnable(this, this.row, 
        		this.nameRow, this.data, this.columnCount, this.activity, this.view));
    }
}
