/*
 * Caches the child views of one recycled StockListAdapter row; it is stored as the row's tag so
 * getView can rebind the row without looking the views up again.
 */
package com.sy.shiye.st.charview.stocktable;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CHMainScrollView;

final class RowViewHolder2 {
    final StockTableView owner;

    TextView nameView;
    ImageButton deleteButton;
    RelativeLayout rowLayout;
    CHMainScrollView scrollView;
    LinearLayout cellLayout;

    RowViewHolder2(final StockTableView owner) {
        super();
        this.owner = owner;
    }
}
