/*
 * Opens BankDetailActivity when the view is clicked. It passes the stored type and the part of
 * stockInfo after its first "@" as the "type" and "stockName" extras.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.BankDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class BankDetailClickListener2 implements View.OnClickListener {
	private final BaseActivity activity;
	private final String type;
	private final String stockInfo;
	
	BankDetailClickListener2(final BaseActivity activity, final String type,
			final String stockInfo) {
		this.activity = activity;
		this.type = type;
		this.stockInfo = stockInfo;
	}
	
	@Override
	public final void onClick(final View v) {
		// stockInfo must contain "@" with text after it. "abc@xyz" gives stockName "xyz", while
		// "abc" or "abc@" splits to a single element, so index 1 throws.
		ActivityNav.startActivityWithExtras(activity, 
				new Intent(activity,BankDetailActivity.class), 
					new String[] { "type", "stockName" }, 
					new String[] { type, stockInfo.split("@")[1] }, false);
	}
}
