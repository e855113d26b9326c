package com.sy.shiye.st.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on the row toggles its delete check box, which then updates the delete list.
 */
final class DragIndustryRowClickListener implements View.OnClickListener {
	final DragListAdapter adapter;
	private final CheckBox deleteCheck;

	DragIndustryRowClickListener(DragListAdapter adapter, CheckBox deleteCheck) {
		this.adapter = adapter;
		this.deleteCheck = deleteCheck;
	}

	@Override
	public final void onClick(View v) {
		deleteCheck.setChecked(!deleteCheck.isChecked());
	}
}
