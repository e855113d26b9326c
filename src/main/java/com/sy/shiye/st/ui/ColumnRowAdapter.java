/*
 * Presents an item adapter as rows of two items, and registers a ColumnDataObserver so that the
 * item adapter's changes re-notify these rows.
 */
package com.sy.shiye.st.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Joins each pair of items of the item adapter into one row.
 */
final class ColumnRowAdapter extends BaseAdapter {
	private static final int COLUMN_COUNT = 2;
	final ListAdapter itemAdapter;

	ColumnRowAdapter(ListAdapter itemAdapter) {
		this.itemAdapter = itemAdapter;
		itemAdapter.registerDataSetObserver(new ColumnDataObserver(this));
	}

	@Override
	public int getCount() {
		// Rounds up: 5 items give (5 + 1) / 2 = 3 rows, and 0 items give 0.
		return (itemAdapter.getCount() + COLUMN_COUNT - 1) / COLUMN_COUNT;
	}

	@Override
	public Object getItem(int position) {
		// Returns only the row's left item.
		return itemAdapter.getItem(position * COLUMN_COUNT);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(parent.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			// Row 2 of 5 items holds index 4, and an empty View stands in for index 5 so the item
			// keeps half the width; zero width with weight 1 splits the row evenly.
			int index = position * COLUMN_COUNT + i;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			if (index < itemAdapter.getCount()) {
				row.addView(itemAdapter.getView(index, null, row), params);
			} else {
				row.addView(new View(parent.getContext()), params);
			}
		}
		return row;
	}
}
