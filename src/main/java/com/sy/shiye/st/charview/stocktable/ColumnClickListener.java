/*
 * Starts a background SortTask when a header cell is tapped, passing the column index, the
 * adapter's value and name lists and the tapped cell, after showing a progress dialog.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class ColumnClickListener implements View.OnClickListener {
	final BuildColumnsRunnable parent;
	private final int index;
	private final List rowData;
	private final List headerData;
	private final TextView view;

	ColumnClickListener( BuildColumnsRunnable parent,
			final int index, final List rowData, final List headerData,
			final TextView view) {
		this.parent = parent;
		this.index = index;
		this.rowData = rowData;
		this.headerData = headerData;
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		// SortTask.onPostExecute dismisses this dialog once the sorted lists are in place.
		parent.owner.activity.showProgressDialog("", "",false);
		String str = "==================     tv.setonClick    ================="
				+ parent.owner.currentIndex + "===========" + parent.owner.rows.size();
		SortTask task = new SortTask(this, index,
				rowData, headerData, view);
		task.execute(new Void[0]);
	}
}
