/*
 * Opens a SearchCompanyDialog when the add footer is tapped. Its TableAddDialogCallback keeps the
 * table type, which labels the add request.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import com.sy.shiye.st.view.SearchCompanyDialog;

final class TableAddClickListener implements View.OnClickListener {
	final StockTableView owner;
	private final int position;

	TableAddClickListener(final StockTableView view, final int pos) {
		this.owner = view;
		this.position = pos;
	}

	@Override
	public final void onClick(final View view) {
		new SearchCompanyDialog(owner.activity,
				new TableAddDialogCallback(this, position));
	}
}
