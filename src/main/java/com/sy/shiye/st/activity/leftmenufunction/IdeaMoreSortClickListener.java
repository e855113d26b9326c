/*
 * Toggles the sort of the idea-more list on each click. With sortOrder 0, it sorts
 * activity.ideaList with descComparator, sets sortOrder to 1 and shows index_btn_asc; otherwise it
 * sorts with ascComparator, sets 0 and shows index_btn_d. The sorted values are then written key
 * by key into the adapter's existing row maps, and the adapter is notified.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class IdeaMoreSortClickListener implements View.OnClickListener {
    final IdeaMoreActivity activity;
    IdeaMoreSortClickListener(IdeaMoreActivity ideamoreactivity) {
        activity=ideamoreactivity;
    }
		@Override
		public void onClick(View v) {
			// A null or empty list returns before sortOrder or the icon change.
			if (activity.ideaList == null || activity.ideaList.size() == 0)
				return;

			Drawable d;
			if (activity.sortOrder == 0) {
				Collections.sort(activity.ideaList, activity.descComparator);
				activity.sortOrder = 1;
				d = activity.getResources().getDrawable(R.drawable.index_btn_asc);
			} else {
				activity.sortOrder = 0;
				Collections.sort(activity.ideaList, activity.ascComparator);
				d = activity.getResources().getDrawable(R.drawable.index_btn_d);
			}
			// Bounds are required for setCompoundDrawables to draw the icon.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			activity.sortView.setCompoundDrawables(null, null, d, null);

			// copy the sorted values into the adapter's existing rows
			int index = 0;
			// Item i goes to adapter row i, so the adapter needs at least ideaList.size() rows; a
			// key missing from an item is written as null.
			for (final HashMap item : (List<HashMap>) activity.ideaList) {
				final HashMap itemMap = activity.adapter.getMapItem(index);
				itemMap.put("logo", (String) item.get("logo"));
				itemMap.put("code", (String) item.get("code"));//代码
				itemMap.put("tId", (String) item.get("tId"));
				itemMap.put("tradeName", (String) item.get("tradeName"));
				itemMap.put("stockType", (String) item.get("stockType"));
				itemMap.put("company", (String) item.get("company"));
				itemMap.put("orgid", (String) item.get("orgid"));
				itemMap.put("avg", (String) item.get("avg"));
				index++;
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
