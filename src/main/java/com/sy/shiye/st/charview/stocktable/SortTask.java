/*
 * Sorts owner.rows by the tapped column in the background, then shows the result. doInBackground
 * flips the direction and records the column on the owner for RowComparator. It then splits each
 * sorted row into its name and its values. onPostExecute moves the arrow to the tapped cell,
 * dismisses the progress dialog and refills the adapter's lists.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortTask extends AsyncTask {
	final ColumnClickListener parent;
	private final int index;
	private final List rows;
	private final List headers;
	private final TextView view;
	/**
	 * These lists are created per task, so each tap starts from empty lists.
	 */
	private final List sortedRows = new ArrayList();
	private final List sortedHeaders = new ArrayList();

	SortTask( ColumnClickListener listener, int index,
			List rows, List headers, TextView view) {
		this.parent = listener;
		this.index = index;
		this.rows = rows;
		this.headers = headers;
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// A new column, or a second tap on an ascending column, sorts descending, and a tap on the
		// descending column sorts ascending. Because currentIndex starts at 0 with ascending
		// false, a first tap on column 0 sorts ascending.
		if (parent.parent.owner.currentIndex != index
				|| parent.parent.owner.ascending)
			parent.parent.owner.ascending = false;
		else
			parent.parent.owner.ascending = true;
		parent.parent.owner.currentIndex = index;
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Collections.sort(parent.parent.owner.rows, new RowComparator(this));
		// rows and headers are the lists handed to the adapter, so they are refilled from these
		// copies on the UI thread in onPostExecute.
		for (int i = 0; i < parent.parent.owner.rows.size(); i++) {
			List rowList = (List) parent.parent.owner.rows.get(i);
			List dataList = new ArrayList();
			 for (int j = 0; j < rowList.size(); j++) {
				if (j == 0) {
					sortedHeaders
							.add((String) rowList.get(j));
				} else {
					dataList
							.add((String) rowList.get(j));
				}
			}
			sortedRows.add(dataList);
		}
		final String str = "tabList2-----"
				+ parent.parent.owner.rows.size();

		return null;
	}

	// onPostExecute方法用于在执行完后台任务后更新UI,显示结果
	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute((Void) result);
		// The previously selected header cell goes back to the neutral arrow.
		if (parent.parent.owner.selectedTitle != null) {
			parent.parent.owner.selectedTitle
					.setCompoundDrawables(null, null,
							parent.parent.owner.neutralArrow, null);
		}
		parent.parent.owner.selectedTitle = view;
		if (parent.parent.owner.ascending) {
			view.setCompoundDrawables(null, null,
					parent.parent.owner.upArrow, null);
		} else {
			view.setCompoundDrawables(null, null,
					parent.parent.owner.downArrow, null);
		}
		parent.parent.owner.activity.dismissProgressDialog();
		rows.clear();
		rows.addAll(sortedRows);
		headers.clear();
		headers.addAll(sortedHeaders);
		// Without an adapter the lists are still refilled but nothing is redrawn.
		if (parent.parent.owner.adapter != null) {

			parent.parent.owner.adapter.setDatas(rows);
			parent.parent.owner.adapter.setOneDatas(headers);
			parent.parent.owner.datas = rows;
			parent.parent.owner.oneDatas = headers;
			parent.parent.owner.adapter.notifyDataSetChanged();
		}
	}
}
