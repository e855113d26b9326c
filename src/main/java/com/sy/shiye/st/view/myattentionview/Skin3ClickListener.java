/*
 * Selects skin3 unless it is already active: stores it in the menu view and preferences, shows
 * only checkIcon02 (not checkIcon03), sends message 15 and resets the refresh button backgrounds.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class Skin3ClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	Skin3ClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (!"skin3".equals(menuView.skin)) {
			menuView.skin = "skin3";
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin3");
			menuView.checkIcon02.setVisibility(View.VISIBLE);
			menuView.checkIcon01.setVisibility(View.GONE);
			menuView.checkIcon03.setVisibility(View.GONE);
			menuView.mainHandler.sendEmptyMessage(15);
			menuView.resetFreshBtnBg();
		}
	}
}
