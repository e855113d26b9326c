/*
 * Passes a tap on a company row's follow view to the adapter's addStock, with the row's "orgid"
 * and "code" and its group and child positions.
 */
package com.sy.shiye.st.adapter.industry;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

final class IndustryAddStockListener implements View.OnClickListener {
    final IndustryExpandableAdapter adapter;
    private final HashMap data;
    private final int groupPosition;
    private final int childPosition;

    IndustryAddStockListener(
	    IndustryExpandableAdapter adapter,
	    HashMap map, int i, int j) {
	this.adapter = adapter;
	data = map;
	groupPosition = i;
	childPosition = j;
    }

    @Override
    public final void onClick(View view) {
	// The tapped view is cast to TextView, so this listener only works on a TextView.
	adapter.addStock(adapter.baseActivity, (String) data.get("orgid"),
		(String) data.get("code"), (TextView) view, groupPosition,
		childPosition);
    }
}
