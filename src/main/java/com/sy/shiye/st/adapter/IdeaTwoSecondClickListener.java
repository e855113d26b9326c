/*
 * Same toggle as IdeaTwoFirstClickListener, keyed by the row map's tId and the row position given
 * at creation.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * 行业订阅/取消订阅点击
 */
final class IdeaTwoSecondClickListener implements View.OnClickListener {

	final IdeaTwoAdapter adapter;
	private final HashMap data;
	private final String flag;
	private final int position;

	IdeaTwoSecondClickListener(IdeaTwoAdapter adapter, HashMap data,
                               String flag, int pos) {

		this.adapter = adapter;
		this.data = data;
		this.flag = flag;
		position = pos;
	}

    @Override
    public final void onClick(View view) {
		String tId = (String) data.get("tId");
		// Flag "1" means cancel, and any other value, null included, means add.
		if ("1".equals(flag)) {
			adapter.cancelIndustry(true, tId, position);
		} else {
			adapter.addIndustry(true, tId, position);
		}
	}
}
