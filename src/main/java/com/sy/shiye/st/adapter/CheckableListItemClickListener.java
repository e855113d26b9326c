/*
 * Keeps the adapter's policyIds list of selected policies in step with a row's checkbox. Each
 * change is reported to the adapter's handler as message 0, with the policyId and a flag of "1"
 * for checked or "0" for unchecked.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import java.util.HashMap;

/**
 * 勾选框点击，记录选中的 policyId 并通知 handler
 */
final class CheckableListItemClickListener implements View.OnClickListener {

	final CheckableListViewAdapter adapter;
	private final HashMap data;

	CheckableListItemClickListener(CheckableListViewAdapter adapter,
                                   HashMap data) {
		this.adapter = adapter;
		this.data = data;
	}

    @Override
    public final void onClick(View view) {

    	// A CheckBox toggles before its click listeners run, so isChecked below is already the new
    	// state.
    	CheckBox cb = (CheckBox) view;
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("policyId", (String) data.get("policyId"));
		if (cb.isChecked()) {
			bundle.putString("flag", "1");
			// The contains checks keep policyIds free of duplicates and skip removing an id that
			// is absent.
			if (!adapter.policyIds.contains(data.get("policyId"))) {
				adapter.policyIds.add((String) data.get("policyId"));
			}
		} else {
			bundle.putString("flag", "0");
			if (adapter.policyIds.contains(data.get("policyId"))) {
				adapter.policyIds.remove(data.get("policyId"));
			}
		}
		msg.setData(bundle);
		msg.what = 0;
		adapter.handler.sendMessage(msg);
	}
}
