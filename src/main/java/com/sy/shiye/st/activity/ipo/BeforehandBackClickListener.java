/*
 * Closes IPOBeforehandActivity. It then passes two animation resources to
 * overridePendingTransition, which is called right after finish to replace the default exit
 * transition.
 */
package com.sy.shiye.st.activity.ipo;

import android.view.View;

final class BeforehandBackClickListener implements View.OnClickListener {

	final IPOBeforehandActivity activity;

	BeforehandBackClickListener(IPOBeforehandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
