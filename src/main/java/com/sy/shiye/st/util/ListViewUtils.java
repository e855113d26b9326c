/*
 * Sizes a ListView to show every row at once. It measures each row view the adapter returns, sums
 * their heights, adds one divider between each pair of rows, and writes the total into the list's
 * layout params. Three rows of 100 px with 2 px dividers give 304. Nothing happens when the list
 * has no adapter.
 */
package com.sy.shiye.st.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewUtils {
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {

		} else {
			int totalHeight = 0;

			for (int j = 0; j < adapter.getCount(); j++) {
				View itemView = adapter.getView(j, null, listView);
				String msg="listItem = "+itemView;
				
				itemView.measure(0, 10);

				totalHeight += itemView.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView
					.getLayoutParams();
			params.height = (totalHeight + listView.getDividerHeight()
					* (-1 + adapter.getCount()));
			listView.setLayoutParams(params);
		}
	}
}
