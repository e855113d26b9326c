/*
 * Builds the rows of a MyOptionalView stock list. Each element of datas is a list of strings; its
 * first total-7 entries are shown as columns, and the trailing seven hold per-stock fields found
 * by offsets from total (orgid at total-7, code at total-6, type at total-3, color flag at
 * total-1). oneDatas holds the display name for each row. getView builds a row once, caches its
 * views in a RecordItemHolder, then fills and colors them per position and attaches click and
 * long-click listeners that read the same datas and total.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.util.TypedValue;
import android.view.Gravity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.CHScrollRoommanView;

import java.util.List;

final class OptionalRecordAdapter extends BaseAdapter {
	List datas;
	/**
	 * total is the size of the first row and is assumed for every row; all column counts and field
	 * offsets derive from it.
	 */
	int total;

	public OptionalRecordAdapter(MyOptionalView myOptionalView,
								 Context context, List datas, List oneDatas) {
		this.owner = myOptionalView;
		this.datas = datas;
		this.oneDatas = oneDatas;
		try {
			// With null or empty datas the exception is swallowed and total stays 0, so no columns
			// are built. For example, rows of 12 entries give total 12 and five display columns.
			this.total = ((List) datas.get(0)).size();
		} catch (Exception e) {
		}
	}

	final MyOptionalView owner;
	List oneDatas;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RecordItemHolder holder;
		if (convertView == null) {
			holder = new RecordItemHolder(this.owner);
			// No parent is passed to inflate, so the layout's root params are not applied; the row
			// layout gets headerParams explicitly below.
			convertView = this.owner.inflater.inflate(R.layout.roomman_look_stock_item, null);
			holder.columnsLayout = ((LinearLayout) convertView
					.findViewById(R.id.ll_columns));
			holder.flagView = ((TextView) convertView
					.findViewById(R.id.real_stock_type));
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.stock_text));
			holder.codeView = ((TextView) convertView
					.findViewById(R.id.stock_code));
			holder.rowLayout = ((RelativeLayout) convertView
					.findViewById(R.id.rl_row));
			holder.rowLayout.setLayoutParams(this.owner.headerParams);
			holder.chartView = ((CHScrollRoommanView) convertView
					.findViewById(R.id.chart_detail));
			// Columns are created only when a view is first built. A recycled view keeps the
			// column count it was built with, so total must not change while views are cached.
			for (int k = 0; k < (this.total - 7); k++) {
				TextView columnView = new TextView(this.owner.mContext);
				columnView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
				columnView.setGravity(Gravity.CENTER);
				columnView.setLayoutParams(this.owner.headerParams);
				holder.columnsLayout.addView(columnView);
			}
			convertView.setTag(holder);
		} else {
			holder = (RecordItemHolder) convertView.getTag();
		}
		// The code comes from entry total-6 of the row and the name from oneDatas at the same
		// position, so both lists must stay aligned by row.
		holder.codeView.setText((CharSequence) ((List) this.datas.get(position))
				.get(this.total - 6));
		holder.nameView.setText((CharSequence) this.oneDatas.get(position));
		// Type "10" shows the flag view. INVISIBLE rather than GONE keeps its space, so the other
		// views stay in place.
		if ("10".equals(((List) this.datas.get(position))
				.get(this.total - 3))) {
			holder.flagView.setVisibility(View.VISIBLE);
		} else {
			holder.flagView.setVisibility(View.INVISIBLE);
		}
		// Odd rows use a fixed drawable and even rows a skin-dependent one, which gives
		// alternating stripes.
		if (position % 2 != 0) {
			convertView.setBackgroundResource(R.drawable._middle_list_cell_bg);
		} else {
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.mContext,
							"_middle_ls_itembg03"));
		}

		// The row's CHScrollRoommanView is passed to the owner on every bind, recycled views
		// included.
		this.owner.addScrollView(holder.chartView);
		// Column i shows entry i of the row. The color flag at total-1 is read for every column
		// but only affects columns 0 and 1.
		for (int i = 0; i < holder.columnsLayout.getChildCount(); i++) {
			String value = (String) ((List) this.datas.get(position)).get(i);
			String color = (String) ((List) this.datas.get(position))
					.get(this.total - 1);
			TextView columnText = (TextView) holder.columnsLayout
					.getChildAt(i);
			switch (i) {
				// Column 0 gets white text on a colored background. Flag "0" with a value free of
				// "--" selects color_FFFF5C5C; any other flag, or a "--" value, selects
				// lh_fixp_bg.
				case 0:
					if (!value.contains("--")) {
						if ("0".equals(color)) {
							columnText
									.setBackgroundColor(this.owner.mContext
											.getResources().getColor(R.color.color_FFFF5C5C));
						} else {
							columnText
									.setBackgroundColor(this.owner.mContext
											.getResources().getColor(R.color.lh_fixp_bg));
						}
					} else {
						columnText.setBackgroundColor(this.owner.mContext
								.getResources().getColor(R.color.lh_fixp_bg));
					}
					columnText.setTextColor(this.owner.mContext.getResources()
							.getColor(R.color.color_FFFFFFFF));
					break;
				// Column 1 colors only its text. A flag other than "0" gives lh_fixp_bg. Under
				// flag "0", a value containing "-100" is replaced, a "--" value gets the common
				// text color, and any other value gets color_FFFF5C5C.
				case 1:
					if (!"0".equals(color)) {
						columnText.setTextColor(this.owner.mContext
								.getResources().getColor(R.color.lh_fixp_bg));
					} else if (value.contains("-100")) {
						// shown as "--" by the setText after the switch
						value = "--";
						columnText.setTextColor(this.owner.mContext
								.getResources().getColor(R.color.common_text_color));
					} else if (!value.contains("--")) {
						columnText.setTextColor(this.owner.mContext
								.getResources().getColor(R.color.color_FFFF5C5C));
					} else {
						columnText.setTextColor(this.owner.mContext
								.getResources().getColor(R.color.common_text_color));
					}
					break;
				// All remaining columns use the common text color.
				default:
					columnText.setTextColor(this.owner.mContext.getResources()
							.getColor(R.color.common_text_color));
			}
			columnText.setText(value);
		}

		// New listeners are created on each bind so they capture the current position, not the one
		// the recycled view was first built for.
		holder.rowLayout
				.setOnClickListener(new StockClickListener(this, position));
		holder.columnsLayout
				.setOnLongClickListener(new StockLongClickListener(this,
						position));

		return convertView;
	}

	@Override
	public final int getCount() {
		// A null datas yields zero rows instead of throwing.
		return this.datas == null ? 0 : this.datas.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the row data.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the base class.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Replaces the rows without notifying observers or recomputing total, so callers must trigger
	 * a refresh themselves.
	 */
	public final void setDatas(List datas) {
		this.datas = datas;
	}

	/**
	 * The new names must stay aligned by position with datas.
	 */
	public final void setOneDatas(List oneDatas) {
		this.oneDatas = oneDatas;
	}
}
