/*
 * Same selection and redraw as DataGroupFirstClickListener, but message 0 carries only fileCode. A
 * receiver reading fileName from this bundle gets null.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

/**
 * 数据分组项点击，只发送 fileCode
 */
final class DataGroupSecondClickListener implements View.OnClickListener {

	private final int pos;
    final DataGroupAdapter adapter;
	private final HashMap data;

	DataGroupSecondClickListener(DataGroupAdapter adapter,
                                 int position, HashMap data) {

		this.adapter = adapter;
		this.pos = position;
		this.data = data;
	}

    @Override
    public final void onClick(View view) {
    	// pos is the row index fixed when the listener was created.
    	adapter.setCurrentPosition(pos);
		adapter.notifyDataSetChanged();
		Message msg = Message.obtain();
		msg.what = 0;
		Bundle bundle = new Bundle();
		bundle.putString("fileCode", (String)data.get("fileCode"));
		msg.setData(bundle);
		adapter.handler.sendMessage(msg);
	}
}
