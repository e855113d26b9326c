/*
 * Handles a tap on a row's delete button in the stock table. It reads the row's current position
 * from the button's tag and the stock code and org id from fixed offsets at the end of the row's
 * JSON array. It then asks StockTableView2 to cancel that stock, drops the button from the owner's
 * pending list and redraws the header column.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;

final class RowDetailClickListener implements View.OnClickListener {
	  RowDetailClickListener(TableRowBuilder owner, TextView tagView, BaseActivity activity, JSONArray rowData, 
			  LayoutInflater inflater, Handler handler, int colCount) {
			this.owner = owner;
			this.tagView = tagView;
			this.activity = activity;
			this.rowData = rowData;
			this.inflater = inflater;
			this.handler = handler;
			this.colCount = colCount;
		}
final TableRowBuilder owner;
private final TextView tagView;
private final BaseActivity activity;
private final JSONArray rowData;
private final LayoutInflater inflater;
private final Handler handler;
private final int colCount;

@Override
public final void onClick(View view) {
	// The position is read at click time rather than fixed at construction, because
	// RowRemoveCallback lowers these tags whenever a row above is removed.
	int position = (Integer) this.tagView.getTag();
	StockTableView2 table = this.owner.owner;
	BaseActivity activity = this.activity;
	// Code and org id sit 5 and 6 entries from the end; for a 12-entry array they are read from
	// indexes 7 and 6.
	String code = JsonHelper.getStringAt(this.rowData, "name", this.rowData.length() - 5);
	String orgId = JsonHelper.getStringAt(this.rowData, "name", this.rowData.length() - 6);
	LayoutInflater inflater = this.inflater;
	Handler handler = this.handler;
	StockTableView2.cancelStockAndUpdate(table, activity, code, orgId, position, this.colCount);
	// The button leaves the pending list, so later removals no longer shift its tag.
	this.owner.owner.pending.remove(this.tagView);
	this.owner.owner.headerRow.postInvalidate();
}
}
