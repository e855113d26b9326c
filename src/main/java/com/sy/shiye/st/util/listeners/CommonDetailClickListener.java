/*
 * On click, opens CommonDetailActivity with two extras: "stockName", taken from the stored stock
 * code, and "type", the stored type.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.CommonDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class CommonDetailClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final String stockCode;
	private final String type;

	CommonDetailClickListener(final BaseActivity activity, final String stockCode, final String type) {
		this.activity = activity;
		this.stockCode = stockCode;
		this.type = type;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(activity, CommonDetailActivity.class);
		// The name is the second "@"-separated segment, so "600000@Name" gives "Name". A code
		// without "@" throws ArrayIndexOutOfBoundsException here.
		ActivityNav.startActivityWithExtras(activity, intent, 
				new String[]{"stockName", "type"}, new String[]{stockCode.split("@")[1], type}, false);
	}
}
