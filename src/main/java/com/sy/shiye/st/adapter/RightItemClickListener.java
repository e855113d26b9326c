/*
 * Click handler for the right-hand menu of a SwipeAdapter row. It forwards the row's "fileCode" to
 * the adapter's right-item listener.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

import java.util.HashMap;

final class RightItemClickListener implements View.OnClickListener {
	final SwipeAdapter adapter;
	private final int position;
	private final HashMap item;
	RightItemClickListener(SwipeAdapter adapter, int position, HashMap item){
		super();
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
public final void onClick(View v) {
	// mListener is read at click time, so a listener set after the row was built still gets the
	// click. With no listener set, the click does nothing.
	if(adapter.mListener != null){
		OnRightItemClickListener onRightItemClickListener = adapter.mListener;
		int tmpPos = position;
		onRightItemClickListener.onItemClick((String)item.get("fileCode"));
	}
}
}
