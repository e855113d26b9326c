/*
 * Feeds a ListView from two parallel lists: datas, with one value list per stock, and oneDatas,
 * the matching names. total is the length of the first row. Each row shows its first total-6
 * values as cells and keeps six trailing metadata entries for its tap and delete listeners.
 * getView builds a row's views once and caches them in a RowViewHolder2 tag; every bind then sets
 * text, striping and fresh listeners for the current position.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHMainScrollView;

import java.util.List;

final class StockListAdapter extends BaseAdapter {
    final StockTableView owner;

    List datas;
    List oneDatas;
    int total;

    public StockListAdapter(
        final StockTableView owner, final Context ctx, final List rows, final List nameRows) {
        super();
        this.owner = owner;
        this.datas = rows;
        this.oneDatas = nameRows;

        try {
            // If rows is null or empty the exception is swallowed and total stays 0, so total-6 is
            // negative and no cells are ever created.
            this.total = ((List) rows.get(0)).size();
        }
        catch (Exception e) {}
    }

    @Override
    public int getCount() {
        return (this.datas == null) ? 0 : this.datas.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position itself, boxed, not the row's data.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Neither setter calls notifyDataSetChanged or recomputes total, so callers must refresh the
     * adapter themselves.
     */
    public void setDatas(final List datas) {
        this.datas = datas;
    }

    public void setOneDatas(final List oneDatas) {
        this.oneDatas = oneDatas;
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        // A null observer is skipped instead of being passed on, where the framework's observable
        // would throw IllegalArgumentException.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        RowViewHolder2 viewHolder;
        View row;
        
        if (convertView == null) {
        	viewHolder = new RowViewHolder2(owner);
        	row = owner.inflater.inflate(R.layout.common_item_hlistview8, null);
        	
        	viewHolder.cellLayout = (LinearLayout) row.findViewById(R.id.stocktable_row_lay);
        	viewHolder.deleteButton = (ImageButton) row.findViewById(R.id.rowDeleteButton);
        	viewHolder.nameView = (TextView) row.findViewById(R.id.stocktable_row_tv);
        	viewHolder.rowLayout = (RelativeLayout) row.findViewById(R.id.stocktable_row_item_rel2);
        	viewHolder.rowLayout.setLayoutParams(owner.itemParams);
        	viewHolder.scrollView = (CHMainScrollView) row.findViewById(R.id.denies_scroll3);
        	
            // Cells are created only when a row is first built; recycled rows keep the cells they
            // already have.
            for (int m = 0; m < total - 6; ++m) {
            	TextView cell = new TextView(owner.activity);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(owner.itemParams);
                viewHolder.cellLayout.addView(cell);
            }
            
            row.setTag(viewHolder);
        }
        else {
        	viewHolder = (RowViewHolder2)convertView.getTag();
        	row = convertView;
        }

		viewHolder.nameView.setText((CharSequence) oneDatas.get(position));
		
		// Odd positions use a fixed drawable and even positions a skin-dependent one, which gives
		// alternating stripes.
		if (position % 2 != 0) {
            row.setBackgroundResource(R.drawable.middle_ls_itembg02);
        }
		else {
			row.setBackgroundResource(ChartUtils.getSkinDrawableId(owner.activity, "_middle_ls_itembg03"));
        }

		owner.registerScrollView(viewHolder.scrollView);
		// Cells are filled by child index, so cell k shows value k of the row and the metadata
		// entries beyond the cells are never displayed.
		for (int k = 0; k < viewHolder.cellLayout.getChildCount(); ++k) {
			final String valueString = (String) ((List) datas.get(position)).get(k);
            final TextView cell = (TextView) viewHolder.cellLayout.getChildAt(k);
			cell.setText((CharSequence) valueString);
		}
		
		// Listeners are recreated on each bind because a recycled row's earlier listeners hold an
		// old position.
		viewHolder.deleteButton.setOnClickListener(new RowDeleteListener2(this, position));
		
		viewHolder.rowLayout.setOnClickListener(new RowClickListener2(this, position));
		
        return row;
    }
}
