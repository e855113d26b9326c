/*
 * Opens the main screen for the stock whose name was tapped in a StockTableView2 row. It reads the
 * row position from the shared delete-button tag at click time, stores that row's code, name, org
 * id, trade and type under the "STOCK_INFO" preferences, and starts MainActivity. The navigation
 * flag is false for mode 0 and true otherwise.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockSelectClickListener implements View.OnClickListener {
	 StockSelectClickListener(TableRowBuilder owner, TextView tagView, BaseActivity activity, int mode) {
			this.owner = owner;
			this.tagView = tagView;
			this.activity = activity;
			this.mode = mode;
		}
final TableRowBuilder owner;
private final TextView tagView;
private final BaseActivity activity;
private final int mode;

@Override
public final void onClick(View view) {
	// Reading the tag at click time keeps the position right after RowRemoveCallback has shifted
	// tags for removed rows.
	int position = (Integer) this.tagView.getTag();
	// Offsets are taken from the size of the first data row; for 12 entries, code, org id, trade
	// and type come from indexes 7, 6, 9 and 10.
	SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE"
			, (String) ((List) this.owner.owner.data.get(position)).get(((List) this.owner.owner.data.get(0)).size() - 5));
	// The name comes from the trailing name list of data, at the same position as the row.
	SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME"
			, (String) ((List) this.owner.owner.data.get(this.owner.owner.data.size() - 1)).get(position));
	SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID"
			, (String) ((List) this.owner.owner.data.get(position)).get(((List) this.owner.owner.data.get(0)).size() - 6));
	SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE"
			, (String) ((List) this.owner.owner.data.get(position)).get(((List) this.owner.owner.data.get(0)).size() - 3));
	SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE"
			, (String) ((List) this.owner.owner.data.get(position)).get(((List) this.owner.owner.data.get(0)).size() - 2));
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
