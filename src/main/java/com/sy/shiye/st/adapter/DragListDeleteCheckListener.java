/*
 * Tracks which DragListAdapter rows are marked for deletion, updating deleteList and dlLayoutObj
 * together. After each change it sends message 2 to the handler when every row is marked, and
 * message 1 otherwise.
 */
package com.sy.shiye.st.adapter;

import android.widget.CompoundButton;

/**
 * 删除项选中
 */
final class DragListDeleteCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final String[] s;
	final DragListAdapter adapter;
	private final int position;

	DragListDeleteCheckListener(DragListAdapter adapter,
			String[] itemEdit, int pos) {
		super();
		this.adapter = adapter;
		s = itemEdit;
		position = pos;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
									   boolean isChecked) {
		if (isChecked) {
			// s[1] is the row's key in deleteList. The listData string joins dlLayoutObj only when
			// that key is newly added, so repeated events do not double-add.
			if (!adapter.deleteList.contains(s[1])) {
				adapter.deleteList.add(s[1]);
				adapter.dlLayoutObj
						.add((String) adapter.listData
								.get(position));
			}
		} else {
			if (adapter.deleteList.contains(s[1])) {
				adapter.deleteList.remove(s[1]);
				adapter.dlLayoutObj
						.remove(adapter.listData
								.get(position));
			}
		}

		// Example: with 3 rows, marking the third gives 3 == 3 and sends 2, and unmarking any row
		// then sends 1.
		if (adapter.deleteList.size() == adapter.listData
				.size()) {
			adapter.handler.sendEmptyMessage(2);
		} else {
			adapter.handler.sendEmptyMessage(1);
		}
	}
}
