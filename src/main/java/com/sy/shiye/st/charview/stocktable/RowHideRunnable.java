/*
 * Hides one row of StockTableView2 on the UI thread. When the row's last entry is "1", it first
 * sends a cancel request with the user id from "USER_INFO", the row's code and orgid, and the
 * table's flag. The row's name view and each of its cell views become GONE and the index is added
 * to hiddenRows. The data list and view arrays are not changed, so row indexes held by other
 * listeners still point at the same entries.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

final class RowHideRunnable implements Runnable {
    final RowPostClickListener owner;
	private final int row;
	private final List nameRow;
	private final List data;
	private final int columnCount;
	private final BaseActivity activity;
	private final View view;

	RowHideRunnable(final RowPostClickListener owner, final int row, 
			final List nameRow, final List data, final int columnCount, 
			final BaseActivity activity, final View view) {
		super();
		this.owner = owner;
		this.row = row;
		this.nameRow = nameRow;
		this.data = data;
		this.columnCount = columnCount;
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void run() {
		if (this.row != this.nameRow.size()) {
			// 取消自选
			if ("1".equals((String) ((List) this.data.get(this.row)).get(this.columnCount - 1))) {
				new JSONObjectAsyncTasker(this.activity, 
						UrlConstants.cancelMyUrl, 
						new MsgCodeCheckCallback(this.owner.table), 
						true).execute(new HashMap[] { 
								RequestParamUtil.toMap(
										new String[] {"userId", "code", "orgid", "codeFlag"}, 
										new String[] { 
												SharedPrefsUtil.getString2(
														this.activity.getApplicationContext(), 
														"USER_INFO", 
														"USER_ID"),
												(String) ((List) this.data.get(this.row)).get(this.columnCount - 5),
												(String) ((List) this.data.get(this.row)).get(this.columnCount - 6),
												this.owner.table.flag }) });
			}
			this.view.setVisibility(View.GONE);
			// Only the first columnCount - 6 entries of a row have cell views; the six metadata
			// entries have none.
			for (int i = 0; i < this.columnCount - 6; i++) {
				this.owner.table.cellRows[this.row][i].setVisibility(View.GONE);
			}
			this.owner.table.hiddenRows.add(Integer.valueOf(this.row));
			// postInvalidate may be called from any thread; it queues a redraw of both panes after
			// the visibility changes.
			this.owner.table.headerRow.postInvalidate();
			this.owner.table.rowContainer.postInvalidate();
		}
	}
}
