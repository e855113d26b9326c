/*
 * Wraps a row layout that InsideTradeSummaryView.buildRows builds from the raw data string, with
 * the name, position and age fields as the columns, in that order.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;
import android.widget.LinearLayout;

import com.sy.shiye.st.activity.BaseActivity;

/**
 * 主要高层管理人员：每人一行，依次是姓名、职务和年龄。
 */
public final class ManagementListView {
	private final LinearLayout rootView;

	public ManagementListView(BaseActivity activity, String data) {
		rootView = InsideTradeSummaryView.buildRows(activity, data, new String[] { "name", "position", "age" });
	}

	public final View getView() {
		return rootView;
	}
}
