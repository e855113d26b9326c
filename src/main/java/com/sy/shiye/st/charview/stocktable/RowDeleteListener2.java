/*
 * Removes one row from the list adapter, first calling the owner's submitCode with the row's
 * entries at total-4 and total-5 when its last entry is "1".
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;

import java.util.List;

final class RowDeleteListener2 implements View.OnClickListener {
    final StockListAdapter adapter;
	private final int position;

	RowDeleteListener2(final StockListAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

    @Override
    public void onClick(final View view) {
    	if ("1".equals((String) ((List) adapter.datas.get(position)).get(adapter.total - 1))) {
    		adapter.owner.submitCode(
    				adapter.owner.activity, 
    				(String) ((List) adapter.datas.get(position)).get(adapter.total - 4), 
    				(String) ((List) adapter.datas.get(position)).get(adapter.total - 5));
    	}

    	// The same index is removed from datas, oneDatas and owner.rows so the lists stay aligned,
    	// and notifyDataSetChanged then rebinds the rows, replacing listeners whose captured
    	// positions have shifted.
    	adapter.datas.remove(position);
    	adapter.oneDatas.remove(position);
    	adapter.owner.rows.remove(position);
        adapter.notifyDataSetChanged();
    }
}
