package com.sy.shiye.st.ui;

import android.database.DataSetObserver;

/**
 * Passes changes of the item adapter on to the row adapter built over it.
 */
final class ColumnDataObserver extends DataSetObserver {
	final ColumnRowAdapter rowAdapter;

	ColumnDataObserver(ColumnRowAdapter rowAdapter) {
		this.rowAdapter = rowAdapter;
	}

	@Override
	public void onChanged() {
		rowAdapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		rowAdapter.notifyDataSetInvalidated();
	}
}
