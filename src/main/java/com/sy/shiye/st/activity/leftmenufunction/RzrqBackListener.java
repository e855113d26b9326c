/*
 * Finishes RZRQMoreActivity on click and applies a fixed pair of transition resources.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class RzrqBackListener implements OnClickListener {
	private final RZRQMoreActivity activity;

	RzrqBackListener(RZRQMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}

}
