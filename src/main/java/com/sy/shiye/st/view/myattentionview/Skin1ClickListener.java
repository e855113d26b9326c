/*
 * Selects skin1 unless it is already active: stores it in the menu view and in the SKIN_FILE
 * preferences, shows only checkIcon01, sends message 15 to the main handler and resets the refresh
 * button backgrounds.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class Skin1ClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	Skin1ClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (!"skin1".equals(menuView.skin)) {
			menuView.skin = "skin1";
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin1");
			menuView.checkIcon01.setVisibility(View.VISIBLE);
			menuView.checkIcon02.setVisibility(View.GONE);
			menuView.checkIcon03.setVisibility(View.GONE);
			menuView.mainHandler.sendEmptyMessage(15);
			menuView.resetFreshBtnBg();
		}
	}
}
