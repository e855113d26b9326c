/*
 * Builds the clickable header cells of the table on the UI thread from the header names
 * ParseTableTask collected, one TextView per name except the last six. Each cell starts with the
 * neutral arrow and gets a ColumnClickListener holding its position, so a tap sorts the shared row
 * lists by that column.
 */
package com.sy.shiye.st.charview.stocktable;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

final class BuildColumnsRunnable implements Runnable {
	final StockTableView owner;
	private final List names;
	private final List rowData;
	private final List headerData;

	BuildColumnsRunnable( StockTableView owner,
			final List name, final List rowData, final List headerData) {
		this.owner = owner;
		this.names = name;
		this.rowData = rowData;
		this.headerData = headerData;
	}

	@Override
	public final void run() {
		// The last six names get no cell, so with 10 names only indexes 0 to 3 become columns.
		int count = this.names.size() - 6;
		for (int i = 0; i < count; i++) {
			TextView tv = new TextView(owner.activity,null);
			tv.setTextColor(this.owner.activity.getResources()
					.getColor(R.color.white_3));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(this.owner.itemParams);
			tv.setText((CharSequence) this.names.get(i));

			// Font size follows name length: 11 to 16 characters gives 11dip, 17 or more gives
			// 10dip, and 10 or fewer gives 13dip, replacing the 14dip set above.
			if (((String) this.names.get(i)).length() > 10
					&& ((String) this.names.get(i)).length() < 17) {		
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
			} else if (((String) this.names.get(i)).length() >= 17) {
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
			} else {
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			}

			tv.setCompoundDrawables(null, null,this.owner.neutralArrow, null);
			this.owner.rowContainer.addView(tv);
			// Header index i is compared at cell i + 1 of each full row, because cell 0 holds the
			// row name.
			tv.setOnClickListener(new ColumnClickListener(this,i, this.rowData,
					this.headerData, tv));

		}
		this.owner.rowContainer.setBackgroundResource(ChartUtils.getSkinDrawableId(owner.activity,"_middle_ls_itembg01"));
	}
}
