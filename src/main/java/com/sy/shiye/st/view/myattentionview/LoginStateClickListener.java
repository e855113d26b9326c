package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class LoginStateClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	LoginStateClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		// Only the fast-click check runs; the click has no further effect.
		if (CommonUtils.isFastClick()) {
			return;
		} else {
			return;
		}
	}
}
