/*
 * Sorts the rows of a DataTableView by one column and rewrites its labels and cells. The first and
 * last lists of holder.datas are taken out. The last one holds labels, and each remaining row
 * carries its label at its end during the sort, so labels move with their rows.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortClickListener implements View.OnClickListener {
	final DataTableView holder;
	private final int cumIndex;
	private final int columns;
	private final int totalColumns;

	SortClickListener(final DataTableView holder, final int cumIndex,
			final int columns, final int totalColumns) {
		this.holder = holder;
		this.cumIndex = cumIndex;
		this.columns = columns;
		this.totalColumns = totalColumns;
	}

	@Override
	public final void onClick(final View view) {
		List row1 = (List) holder.datas.get(0);
		List row2 = (List) holder.datas.get(this.holder.datas.size() - 1);
		this.holder.datas.remove(row2);
		this.holder.datas.remove(row1);
		// Remaining row k takes entry k + 1 of the label list. For example, labels [L0,a,b] with
		// rows r1 and r2 give r1 ending in a and r2 ending in b.
		for (int index = 0; index < this.holder.datas.size(); index++) {
			((List) this.holder.datas.get(index)).add((String) row2
					.get(index + 1));
		}

		String message = "indexCum= " + this.cumIndex;
		Collections.sort(this.holder.datas, new ColumnComparator(this,this.cumIndex));

		List<String> labelList = new ArrayList<String>();
		labelList.add("公司名称");
		// The labels are stripped back off in sorted order behind a fixed first label. The label
		// list then goes last again, and the first list returns to the front.
		for (int index = 0; index < this.holder.datas.size(); index++) {
			String label = (String) ((List) this.holder.datas.get(index)).get(
					((List) this.holder.datas.get(index)).size() - 1);
			labelList.add(label);
			((List) this.holder.datas.get(index))
					.remove(((List) this.holder.datas.get(index)).size() - 1);
		}

		this.holder.datas.add(labelList);
		this.holder.datas.add(0, row1);

		List<String> labels = (List) this.holder.datas
				.get(this.holder.datas.size() - 1);
		for (int index = 0; index < this.columns; index++) {
			this.holder.labels[index].setText((CharSequence) labels
					.get(index));
			// Only the first totalColumns - 6 cells of each shown row are written.
			for (int indexLabel = 0; indexLabel < this.totalColumns - 6; indexLabel++) {
				this.holder.cells[index][indexLabel]
						.setText((CharSequence) ((List) this.holder.datas
								.get(index)).get(indexLabel));
			}
		}
	}
}
