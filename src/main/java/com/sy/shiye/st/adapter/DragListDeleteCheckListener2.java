/*
 * Behaves exactly like DragListDeleteCheckListener. It keeps deleteList keys and dlLayoutObj row
 * strings in step, then reports all-marked (2) or not (1) to the handler.
 */
package com.sy.shiye.st.adapter;

import android.widget.CompoundButton;

/**
 * 删除的选项被选中
 */
final class DragListDeleteCheckListener2 implements
		CompoundButton.OnCheckedChangeListener {
	private final String[] s;
	private final int position;
    final DragListAdapter adapter;

	DragListDeleteCheckListener2(DragListAdapter adapter,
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
			if (!adapter.deleteList.contains(s[1])) {
				adapter.deleteList.add(s[1]);
				adapter.dlLayoutObj
						.add((String) adapter.listData
								.get(position));
			}
		} else {
			// Removal mirrors adding: the row string leaves dlLayoutObj only if its key was
			// present, so both lists shrink together.
			if (adapter.deleteList.contains(s[1])) {
				adapter.deleteList.remove(s[1]);
				adapter.dlLayoutObj
						.remove(adapter.listData
								.get(position));
			}
		}

		// The all-marked test compares counts, so it is right only if each row's s[1] is distinct.
		if (adapter.deleteList.size() == adapter.listData
				.size()) {
			adapter.handler.sendEmptyMessage(2);
		} else {
			adapter.handler.sendEmptyMessage(1);
		}
	}
}
