/*
 * Opens a SearchCompanyDialog when the table's add button is tapped, handing it an
 * OrderBundleCallback that carries this listener, the activity, the inflater, the handler and
 * index, which buildTable sets to its companyCount.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.view.SearchCompanyDialog;

final class ShowDialogClickListener implements View.OnClickListener {
    final StockTableView2 table;
	private final BaseActivity activity;
	private final int index;
	private final LayoutInflater inflater;
	private final Handler handler;

	ShowDialogClickListener(final StockTableView2 table, 
			final BaseActivity activity, final int index, 
			final LayoutInflater inflater, final Handler handler) {
		super();
		this.table = table;
		this.activity = activity;
		this.index = index;
		this.inflater = inflater;
		this.handler = handler;
	}

    @Override
    public void onClick(final View view) {
        new SearchCompanyDialog(this.activity, 
        		new OrderBundleCallback(this, this.index, 
        				this.activity, this.inflater, this.handler));
    }
}
