/*
 * Sorts the table by a tapped column off the UI thread and then shows the result. doInBackground
 * toggles the direction, sorts the panel's items with RowComparator3 and splits each sorted full
 * row into its title (cell 0) and its data cells, stored in private lists. onPostExecute, on the
 * UI thread, moves the sort icon to the tapped header and dismisses the progress dialog. It then
 * refills the shared rows and topRows from those copies and points the adapter and panel at them.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortTask2 extends AsyncTask {
	final ItemClickListener listener;

	@Override
	protected final Object doInBackground(Object... params) {
		// Tapping the same column while descending switches to ascending. Any other tap, whether
		// on a new column or on the same column while ascending, sorts descending.
		if ((listener.builder.chart.index == index)
				&& (!listener.builder.chart.expanded))
			listener.builder.chart.expanded = true;
		else
			listener.builder.chart.expanded = false;
		// The index must be stored before sorting, because the comparator reads the column from
		// the panel.
		listener.builder.chart.index = this.index;
		// Sets a process-wide system property that requests the legacy merge sort for object
		// sorts.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Collections.sort(listener.builder.chart.items,
				new RowComparator3(this));
		// rows and topRows are the lists handed to the adapter, so they are refilled from these
		// copies on the UI thread in onPostExecute.
		for (int j = 0; j < listener.builder.chart.items.size(); j++) {
			List templist = (List) listener.builder.chart.items.get(j);
			List datalist = new ArrayList();
			for (int i = 0; i < templist.size(); i++) {
				if (i == 0) {
					this.sortedTopRows.add(templist.get(i));
				} else {
					datalist.add(templist.get(i));
				}
			}
			this.sortedRows.add(datalist);
		}
		String msg = "tabList2-----" + listener.builder.chart.items.size();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(((Void) result));
		// Resets the previously sorted header to the neutral icon before the tapped label becomes
		// priceText.
		if (listener.builder.chart.priceText != null) {
			listener.builder.chart.priceText.setCompoundDrawables(
					null,
					null,
					listener.builder.chart.baseDrawable, null);
		}
		listener.builder.chart.priceText = view;
		if (listener.builder.chart.expanded) {
			view.setCompoundDrawables(
					null,
					null,
					listener.builder.chart.highDrawable,
					null);
		} else if (!listener.builder.chart.expanded) {
			view.setCompoundDrawables(
					null,
					null,
					listener.builder.chart.lowDrawable,
					null);
		}
		listener.builder.chart.activity.dismissProgressDialog();
		// Clearing and refilling in place keeps the same list objects that every header listener
		// holds.
		rows.clear();
		rows.addAll(sortedRows);
		topRows.clear();
		topRows.addAll(sortedTopRows);
		// With no adapter, the lists are still refilled, but the panel fields and the display stay
		// as they were.
		if (listener.builder.chart.adapter != null) {
			this.listener.builder.chart.adapter.setDatas(this.rows);
			this.listener.builder.chart.adapter
					.setOneDatas(this.topRows);
			// From here on, the panel's sortedRows and sortedColumns are these lists, so
			// DataCallback appends later rows to them.
			this.listener.builder.chart.sortedRows = this.rows;
			this.listener.builder.chart.sortedColumns = this.topRows;
			listener.builder.chart.adapter.notifyDataSetChanged();
		}
	}

	private final TextView view;
	private final int index;
	private final List topRows;
	private final List rows;
	private final List sortedRows = new ArrayList();
	private final List sortedTopRows = new ArrayList();

	SortTask2(ItemClickListener listener, int i,
			List rows, List topRows, TextView view) {
		this.listener = listener;
		this.index = i;
		this.rows = rows;
		this.topRows = topRows;
		this.view = view;
	}
}
