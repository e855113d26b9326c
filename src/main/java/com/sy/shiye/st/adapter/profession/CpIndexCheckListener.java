/*
 * Stores a row's checkbox state in the adapter's checkedStates and tells the adapter's handler
 * which row id was checked or unchecked.
 */
package com.sy.shiye.st.adapter.profession;

import android.os.Bundle;
import android.os.Message;
import android.widget.CompoundButton;

import com.sy.shiye.st.util.JsonHelper;

final class CpIndexCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final CpIndexListAdapter adapter;

	private final int position;

	CpIndexCheckListener(CpIndexListAdapter adt, int pos) {
		adapter = adt;
		position = pos;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		adapter.checkedStates.put(position, isChecked);
		Message msg = Message.obtain();
		Bundle data = new Bundle();
		data.putString("id", JsonHelper.getStringAt(
				adapter.array, "id", position));
		msg.setData(data);
		
		// what is 100 for checked and 200 for unchecked. The message carries the row's id under
		// "id" and is posted 50 ms later.
		if (isChecked) {
			msg.what = 100;
		} else {
			msg.what = 200;
		}
		adapter.handler.sendMessageDelayed(msg, 50);
	}
}
