/*
 * Finishes the policy detail screen when the view is clicked, with no transition set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener3 implements OnClickListener {
	private final PolicyDetailActivity activity;

	CloseClickListener3(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
