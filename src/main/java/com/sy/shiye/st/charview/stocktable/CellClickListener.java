/*
 * Handles a tap on a name cell of the stock table by copying the tapped row's stock code, name,
 * orgid, trade and type into the "STOCK_INFO" preferences and then starting MainActivity. The
 * values come from the trailing metadata entries of the row in the shared data list. The name
 * comes from the last list in the table's data, read at the same row index. Sorting rearranges
 * that list in place, so the fixed row index reads whichever stock now sits at that position,
 * which matches the relabelled name view.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class CellClickListener implements View.OnClickListener {
	final StockTableView2 table;
	private final int rowCount;
	private final int row;
	/**
	 * StockTableView2.buildTable passes its companyCount here, so the column checks below compare
	 * that count rather than a grid column index.
	 */
	private final int column;
	private final BaseActivity activity;
	private final List data;
	private final int columnCount;

	CellClickListener(final StockTableView2 table, final int row, 
			final int rowCount, final int column, final BaseActivity activity, 
			final List data, final int columnCount) {
		super();
		this.table = table;
		this.row = row;
		this.rowCount = rowCount;
		this.column = column;
		this.activity = activity;
		this.data = data;
		this.columnCount = columnCount;
	}

    @Override
    public void onClick(final View view) {
    	if (this.row != this.rowCount && this.column != 3) {
    		// Offsets count back from the end of the row: with columnCount 10 the code is at index
    		// 5, orgid at 4, trade at 7 and type at 8.
    		SharedPrefsWriter.putString(this.activity.getApplicationContext(), 
    				"STOCK_INFO", 
    				"STOCK_CODE", 
    				(String) ((List) this.data.get(this.row)).get(this.columnCount - 5));
    		// The name is not kept in the row itself but in the name list held as the last element
    		// of table.data, whose indexes line up with the data rows.
    		SharedPrefsWriter.putString(this.activity.getApplicationContext(), 
    				"STOCK_INFO", 
    				"STOCK_NAME", 
    				(String) ((List) this.table.data.get(this.table.data.size() - 1)).get(this.row));
    		SharedPrefsWriter.putString(this.activity.getApplicationContext(), 
    				"STOCK_INFO", 
    				"STOCK_ORGID", 
    				(String) ((List) this.data.get(this.row)).get(this.columnCount - 6));
    		SharedPrefsWriter.putString(this.activity.getApplicationContext(), 
    				"STOCK_INFO", 
    				"STOCK_TRADE", 
    				(String) ((List) this.data.get(this.row)).get(this.columnCount - 3));
    		SharedPrefsWriter.putString(this.activity.getApplicationContext(), 
    				"STOCK_INFO", 
    				"STOCK_TYPE", 
    				(String) ((List) this.data.get(this.row)).get(this.columnCount - 2));
    		
    		// Both branches start MainActivity with the same transition and differ only in the
    		// flag handed to ActivityNav.startActivity.
    		if (this.column == 0) {
    			final Intent intent = new Intent(this.activity, MainActivity.class);
    			ActivityNav.startActivity(this.activity, intent, false);
    			this.activity.overridePendingTransition(2130968585, 2130968581);
    		}
			else {
				final Intent intent = new Intent(this.activity, MainActivity.class);
				ActivityNav.startActivity(this.activity, intent, true);
				this.activity.overridePendingTransition(2130968585, 2130968581);
			}
    	}
    }
}
