/*
 * Toggles the low-rise sort on each click. With sortOrder 0, it sorts stocks with
 * descendingComparator, sets 1 and shows index_btn_d; otherwise it sorts with ascendingComparator,
 * sets 0 and shows index_btn_asc. It then overwrites the adapter's row maps from the sorted list
 * and calls notifyDataSetChangedAndClearCachedViews.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class LowRiseSortClickListener implements View.OnClickListener {
    final LowRiseActivity activity;
    LowRiseSortClickListener(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
		@Override
		public void onClick(View v) {
			// A null or empty list returns before sortOrder or the icon change.
			if (activity.stocks == null || activity.stocks.size() == 0) {
				return;
			}
			Drawable d;
			if (activity.sortOrder == 0) {
				Collections.sort(activity.stocks, activity.descendingComparator);
				activity.sortOrder = 1;
				d = activity.getResources().getDrawable(R.drawable.index_btn_d);
			} else {
				activity.sortOrder = 0;
				Collections.sort(activity.stocks, activity.ascendingComparator);
				d = activity.getResources().getDrawable(R.drawable.index_btn_asc);
			}
			// Bounds are needed for setCompoundDrawables to draw the icon.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			activity.sortButton.setCompoundDrawables(null, null, d, null);
			// adapter rows start at 1; copy the sorted values into them
			int index = 0;
			// Example: stocks item 0 goes to adapter row 1 and item 2 to row 3, so the adapter
			// needs stocks.size() + 1 rows; a key missing from an item is written as null.
			for (final HashMap item : (List<HashMap>) activity.stocks) {
				final HashMap itemMap = activity.adapter.getMapItem(index + 1);
				itemMap.put("code", (String) item.get("code"));//代码
				itemMap.put("logoId", (String) item.get("logoId"));
				itemMap.put("logoName", (String) item.get("logoName"));//logo名称
				itemMap.put("currPrice", (String) item.get("currPrice"));
				itemMap.put("stockType", (String) item.get("stockType"));
				itemMap.put("rise", (String) item.get("rise"));
				itemMap.put("orgid", (String) item.get("orgid"));
				itemMap.put("name", (String) item.get("name"));
				itemMap.put("logoFlag", (String) item.get("logoFlag"));
				itemMap.put("changeRate", (String) item.get("changeRate"));
				itemMap.put("reportTime", (String) item.get("reportTime"));
				index++;
			}
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
