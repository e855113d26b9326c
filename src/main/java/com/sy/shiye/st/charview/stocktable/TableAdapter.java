/*
 * Backs the table's list view, where each item is one stock row with a title, a strip of data
 * cells, a delete button and a tappable title area. datas holds each row's data cells and oneDatas
 * holds the titles at matching positions. setDatas and setOneDatas swap these lists, and callers
 * then call notifyDataSetChanged. total, the cell count of the first row at construction, fixes
 * how many cell labels each row view gets.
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

final class TableAdapter extends BaseAdapter {
	final StockTablePanel panel;
	
	int total;
	List datas;
	List oneDatas;

	public TableAdapter(StockTablePanel panel, Context context,
			List datas, List oneDatas) {
		super();
		this.panel = panel;
		this.datas = datas;
		this.oneDatas = oneDatas;

		// If datas is null or empty, or its first entry is not a list, the exception is swallowed
		// and total stays 0.
		try {
			List row = (List) datas.get(0);
			this.total = row.size();
		} catch (Exception e) {
		}

	}

	@Override
	public final View getView(int id, View convertView, ViewGroup parent) {
		RowViewHolder holder;
		if (convertView == null) {
			holder = new RowViewHolder(this.panel);
			convertView = this.panel.inflater.inflate(
					R.layout.common_item_hlistview8, null);
			holder.row = ((LinearLayout) convertView
					.findViewById(2131165370));
			holder.button = ((ImageButton) convertView
					.findViewById(2131165604));
			// 这个是列表的第一列股票名称
			holder.title = (TextView) convertView
					.findViewById(2131165368);
			holder.container = ((RelativeLayout) convertView
					.findViewById(2131165367));
			holder.container.setLayoutParams(this.panel.cellParams);
			holder.scrollView = ((CHMainScrollView) convertView
					.findViewById(2131165365));
			// Creates total - 6 labels, like the header count in ColumnBuilder; a first row of 10
			// cells gives 4 labels. total is read only in the constructor, so rows built later
			// keep that count.
			for (int i = 0; i < this.total - 6; i++) {
				TextView tv = new TextView(this.panel.activity);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
				tv.setGravity(Gravity.CENTER);
				tv.setLayoutParams(panel.cellParams);
				holder.row.addView(tv);
			}
			// The holder is stored in the tag so that a recycled view skips inflation and label
			// creation.
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		
		holder.title.setText(((String) oneDatas.get(id)));
		
		// Odd positions get a fixed background and even ones a skin-dependent one, which gives
		// alternating stripes.
		if (id % 2 != 0) {
			convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			convertView
					.setBackgroundResource(ChartUtils.getSkinDrawableId(
							this.panel.activity, "_middle_ls_itembg03"));
		}

		// Every bind registers the row's scroll view with the panel, recycled views included.
		this.panel.addScrollView(holder.scrollView);
		// Cells are filled by child count, so each row in datas needs at least total - 6 entries.
		for (int j = 0; j < holder.row.getChildCount(); j++) {
			String text = (String) ((List) this.datas.get(id)).get(j);
			((TextView) holder.row.getChildAt(j)).setText(text);
		}
		
		// New listeners are created on every bind so that they capture the current position id.
		holder.button.setOnClickListener(new RowDeleteListener(this, id));

		holder.container.setOnClickListener(new StockClickListener(this, id));

		return convertView;
	}

	@Override
	public final int getCount() {
		// A null datas gives an empty list.
		int i = 0;
		if (this.datas != null) {
			i = this.datas.size();
		}
		return i;
	}

	@Override
	public final Object getItem(int position) {
		// Each item is just its own position; row contents are reached through datas.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final void unregisterDataSetObserver(
			DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	public final void setDatas(List rows) {
		this.datas = rows;
	}

	public final void setOneDatas(List rows) {
		this.oneDatas = rows;
	}

}
