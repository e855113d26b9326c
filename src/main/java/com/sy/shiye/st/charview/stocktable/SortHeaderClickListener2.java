/*
 * Sorts StockTableView2 by a tapped header column and rewrites the visible text in place. It
 * detaches the header list and the trailing name list from table.data and appends each row's name
 * to that row, so names move with the sort. After sorting with PercentComparator it strips the
 * names back into a new name list, then restores the header first and the names last. The name and
 * cell views are retexted row by row, and the arrow icons show the new direction.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SortHeaderClickListener2 implements View.OnClickListener {
    final StockTableView2 table;
	private final int column;
	private final int row;
	private final int columnCount;
	private final TextView sortView;

	SortHeaderClickListener2(final StockTableView2 table, final int column, 
			final int row, final int columnCount, final TextView sortView) {
		super();
		this.table = table;
		this.column = column;
		this.row = row;
		this.columnCount = columnCount;
		this.sortView = sortView;
	}

    @Override
    public void onClick(final View view) {
    	// Repeated taps on the same column alternate between descending and ascending, while a tap
    	// on a different column always starts descending.
    	if (this.table.sortColumn == this.column && !this.table.ascending) {
    		this.table.ascending = true;
    	}
    	else {
    		this.table.ascending = false;
    	}
    	
    	// The previously sorted column's header gets the neutral arrow back before sortColumn
    	// moves; row is the header row index that buildTable passes, 0.
    	this.table.cellViews[this.row][this.table.sortColumn]
  				.setCompoundDrawables(null, null, this.table.arrowDrawable, null);
    	this.table.sortColumn = this.column;
    	
    	final List headerRow = (List) this.table.data.get(0);
    	final List nameRow = (List) this.table.data.get(this.table.data.size() - 1);
    	this.table.data.remove(nameRow);
    	this.table.data.remove(headerRow);
    	// Index 0 of the name list is the header's label, so data row i takes name i+1.
    	for (int i = 0; i < this.table.data.size(); ++i) {
    		((List) this.table.data.get(i)).add((String) nameRow.get(i + 1));
    	}
    	Collections.<List>sort(this.table.data, new PercentComparator(this, this.column));
    	
        final List onedimenRow = new ArrayList();
        onedimenRow.add("公司名称");
        for (int i = 0; i < this.table.data.size(); ++i) {
            onedimenRow.add((String) ((List) this.table.data.get(i)).get(((List) this.table.data.get(i)).size() - 1));
            ((List) this.table.data.get(i)).remove(((List) this.table.data.get(i)).size() - 1);
        }
        
        this.table.data.add((List)onedimenRow);
        this.table.data.add(0, headerRow);
        
        final List finalNameRow = (List) this.table.data.get(this.table.data.size() - 1);
        
        // k starts at 0, so the header row is rewritten too, with the text it already had.
        for (int k = 0, total = finalNameRow.size(); k < total; ++k) {
        	final CharSequence nameStr = (CharSequence) finalNameRow.get(k);
            this.table.nameViews[k].setText(nameStr);
            for (int j = 0; j < this.columnCount - 6; ++j) {
                final CharSequence gridValue = (CharSequence) ((List) this.table.data.get(k)).get(j);

                final TextView textView = this.table.cellViews[k][j];
                
                textView.setText(gridValue);
            }
        }
        if (this.table.ascending) {
        	this.sortView.setCompoundDrawables(null, null, this.table.upArrow, null);
        }
        else {
        	this.sortView.setCompoundDrawables(null, null, this.table.downArrow, null);
        }
    }
}
