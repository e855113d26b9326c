package com.sy.shiye.st.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewUtils {
	public static void setListViewHeight(ListView listView) {
		ListAdapter localListAdapter = listView.getAdapter();
		if (localListAdapter == null) {

		} else {
			int i = 0;

			for (int j = 0; j < localListAdapter.getCount(); j++) {
				View itemView = localListAdapter.getView(j, null, listView);
				String msg="listItem = "+itemView;
				
				itemView.measure(0, 10);

				i += itemView.getMeasuredHeight();
			}
			ViewGroup.LayoutParams localLayoutParams = listView
					.getLayoutParams();
			localLayoutParams.height = (i + listView.getDividerHeight()
					* (-1 + localListAdapter.getCount()));
			listView.setLayoutParams(localLayoutParams);
		}
	}
}
