/*
 * Selects a DataGroupAdapter row on click. It stores the row as the adapter's current position and
 * redraws the list. It then sends message 0 with the row's fileCode and fileName to the adapter's
 * handler.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

/**
 * 数据分组项点击，发送 fileCode 和 fileName
 */
final class DataGroupFirstClickListener implements View.OnClickListener {

	private final int position;
    final DataGroupAdapter adapter;
	private final HashMap data;

	DataGroupFirstClickListener(DataGroupAdapter adapter,
                                int pos, HashMap data) {

		this.adapter = adapter;
		position = pos;
		this.data = data;
	}

    @Override
    public final void onClick(View view) {
    	// The current position is set before the redraw is requested, so the new selection is in
    	// place when rows rebind.
    	adapter.setCurrentPosition(position);
		adapter.notifyDataSetChanged();
		Message msg = Message.obtain();
		msg.what = 0;
		Bundle bundle = new Bundle();
		bundle.putString("fileCode", (String)data.get("fileCode"));
		bundle.putString("fileName",(String)data.get("fileName"));
		msg.setData(bundle);
		adapter.handler.sendMessage(msg);
	}
}
