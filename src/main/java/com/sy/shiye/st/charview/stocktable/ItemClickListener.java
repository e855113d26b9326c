/*
 * Starts a column sort when a header label is tapped. onClick shows the activity's progress
 * dialog, then runs a SortTask2 with this column's index, the shared rows and topRows lists and
 * the tapped label; the task dismisses the dialog when it finishes.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class ItemClickListener implements View.OnClickListener {
	final ColumnBuilder builder;

	@Override
	public final void onClick(View view) {
		this.builder.chart.activity.showProgressDialog("", "", false);
		String msg = "==================     tv.setonClick    ================="
				+ builder.chart.index
				+ "==========="
				+ builder.chart.items.size();
		SortTask2 task = new SortTask2(this, this.index, this.rows,
				this.topRows, this.tv);
		task.execute(new Void[0]);
	}

	ItemClickListener(ColumnBuilder columnBuilder, int i,
			List rows, List topRows, TextView tv) {
		this.builder = columnBuilder;
		this.index = i;
		this.rows = rows;
		this.tv = tv;
		this.topRows = topRows;
	}

	private final TextView tv;

	/**
	 * Zero-based data column, not counting the row title cell.
	 */
	private final int index;

	private final List topRows;

	private final List rows;
}
