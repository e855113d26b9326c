/*
 * Opens the main screen for the stock in a tapped DataTableView row. Unless the row is the
 * selected one or the mode is 3, it stores the row's code, name, org id, trade and type under the
 * "STOCK_INFO" preferences, then starts MainActivity with the same transition animation in every
 * case. The navigation flag is false for mode 0 and true for any other mode.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockNavClickListener implements View.OnClickListener {
	 StockNavClickListener(DataTableView owner, int position, int selected, int mode, BaseActivity activity, List rowData, int colCount) {
			super();
			this.owner = owner;
			this.position = position;
			this.selected = selected;
			this.mode = mode;
			this.activity = activity;
			this.rowData = rowData;
			this.colCount = colCount;
		}
final DataTableView owner;
private final int position;
private final int selected;
private final int mode;
private final BaseActivity activity;
private final List rowData;
private final int colCount;

@Override
public final void onClick(View view) {
	// A tap on the selected row, or any tap in mode 3, does nothing.
	if(this.position != this.selected && this.mode != 3) {
		// Metadata is read from fixed offsets at the end of the row; with colCount 20, code, org
		// id, trade and type come from indexes 15, 14, 17 and 18.
		SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE"
				, (String) ((List) this.rowData.get(this.position)).get(this.colCount - 5));
		// The name is not in the row itself but in the last list of owner.datas, at the same
		// position.
		SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME"
				, (String) ((List) this.owner.datas.get(this.owner.datas.size() - 1)).get(this.position));
		SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID"
				, (String) ((List) this.rowData.get(this.position)).get(this.colCount - 6));
		SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE"
				, (String) ((List) this.rowData.get(this.position)).get(this.colCount - 3));
		SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE"
				, (String) ((List) this.rowData.get(this.position)).get(this.colCount - 2));
		if(this.mode == 0) {
			ActivityNav.startActivity(this.activity, new Intent(this.activity, MainActivity.class), false);
			this.activity.overridePendingTransition(R.anim.deceleration, R.anim.acceleration);
		}
		else {
			ActivityNav.startActivity(this.activity, new Intent(this.activity, MainActivity.class), true);
			this.activity.overridePendingTransition(R.anim.deceleration, R.anim.acceleration);
		}
	}
}
}
