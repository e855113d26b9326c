/*
 * Opens MipcaActivityCapture through ActivityNav on every click, with no fast-click guard and no
 * custom transition, unlike the other opener listeners here.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.MipcaActivityCapture;
import com.sy.shiye.st.util.ActivityNav;

final class OpenScanClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	OpenScanClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		ActivityNav.startActivity(menuView.activity, new Intent(menuView.activity, MipcaActivityCapture.class), false);
	}
}
