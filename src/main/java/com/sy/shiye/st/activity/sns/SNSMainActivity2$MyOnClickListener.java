/*
 * Moves the activity's pager to the tab index stored at construction when a tab label is clicked;
 * one instance is made per tab.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

public class SNSMainActivity2$MyOnClickListener implements View.OnClickListener {
	final SNSMainActivity2 activity;
	private int position = 0;

	public SNSMainActivity2$MyOnClickListener(SNSMainActivity2 sNSMainActivity2, int i) {
		this.activity = sNSMainActivity2;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(this.position);
	}
}
