/*
 * Builds the table's header row on the UI thread: one centered label per header entry, each wired
 * to start a column sort when tapped. run reads the header texts held in list, adds the labels to
 * the panel's chartContainer and then sets the container's skin background. The rows and topRows
 * lists are not read here; they pass unchanged to each ItemClickListener, which hands them to the
 * sort task that refills them.
 */
package com.sy.shiye.st.charview.stocktable;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

final class ColumnBuilder implements Runnable {
	final StockTablePanel chart;

	@Override
	public final void run() {
		int listSize = this.list.size();
		// The last six header entries get no label: with 8 entries only indexes 0 and 1 get
		// labels, and with six or fewer none are made.
		int index = listSize - 6;
		for (int count = 0; count < index; count++) {
			TextView tv = new TextView(this.chart.activity, null);
			tv.setTextColor(this.chart.activity.getResources().getColor(
					2131427330));// 标题字体颜色
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(this.chart.cellParams);
			tv.setText(((String) this.list.get(count)));
			// Text size follows text length: up to 10 chars gives 13dip, 11 to 16 chars gives
			// 11dip, and 17 or more gives 10dip. For example, a 12-char title gets 11dip. The
			// 14dip set above is always overwritten.
			if (((String) this.list.get(count)).length() <= 10
					|| ((String) this.list.get(count)).length() >= 17) {
				// 大于17
				if (((String) this.list.get(count)).length() >= 17) {
					tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
				} else {
					tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
				}
			} else {
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
			}

			// Every header starts with the neutral baseDrawable; SortTask2 later puts highDrawable
			// or lowDrawable on the tapped one.
			tv.setCompoundDrawables(null, null, this.chart.baseDrawable,
					null);
			this.chart.chartContainer.addView(tv);
			// count is the column the sort uses; the comparator reads cell count + 1 of each full
			// row, because cell 0 is the row title.
			tv.setOnClickListener(new ItemClickListener(this, count,
					this.rows, this.topRows, tv));
		}
		this.chart.chartContainer.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this.chart.activity,
						"_middle_ls_itembg01"));
	}

	private final List rows;

	private final List topRows;

	private final List list;

	/**
	 * The argument order differs from the field order: the second argument becomes list (header
	 * texts), the third becomes rows and the fourth becomes topRows.
	 */
	ColumnBuilder(StockTablePanel tabFiveDayFragment, List rows, List rows2,
			List list) {
		this.chart = tabFiveDayFragment;
		this.list = rows;
		this.rows = rows2;
		this.topRows = list;
	}
}
