/*
 * Click handler that removes one row from a TableAdapter. If the row's last entry is "1", it first
 * calls StockTablePanel.removeStock with the entries at total-4 and total-5. It then removes the
 * same position from datas, oneDatas and panel.items, which must stay index-aligned, and refreshes
 * the adapter.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import java.util.List;

final class RowDeleteListener implements View.OnClickListener {
	private final int position;
	final TableAdapter owner;

	RowDeleteListener(TableAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The row is read before it is removed below, so the removeStock arguments still exist.
		if ("1".equals(((List) this.owner.datas.get(this.position))
				.get(this.owner.total - 1)))
			StockTablePanel.removeStock(
					this.owner.panel,
					this.owner.panel.activity,
					(String) ((List) this.owner.datas.get(this.position))
							.get(-4 + this.owner.total),
					(String) ((List) this.owner.datas.get(this.position))
							.get(-5 + this.owner.total));
		this.owner.datas.remove(this.position);
		this.owner.oneDatas.remove(this.position);
		this.owner.panel.items.remove(this.position);
		this.owner.notifyDataSetChanged();
	}
}
