/*
 * Holds the checkbox and title views of one CheckableListViewAdapter row, with the owning adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 选择框的列表
 */
final class CheckableListViewHolder {
    CheckBox checkBox;
    TextView title;
	final CheckableListViewAdapter adapter;
	CheckableListViewHolder(CheckableListViewAdapter adapter) {
		this.adapter = adapter;
	}
}
