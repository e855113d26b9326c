/*
 * A reload click resets showType and cookie like a refresh but calls loadData(false, true)
 * instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class RzrqReloadClickListener implements OnClickListener {
	private final RZRQMoreActivity activity;

	RzrqReloadClickListener(RZRQMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showType = "1";
		activity.cookie = "";
		activity.loadData(false, true);
	}

}
