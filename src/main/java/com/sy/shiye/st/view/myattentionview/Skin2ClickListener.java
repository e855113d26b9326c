/*
 * Selects skin2 unless it is already active: stores it in the menu view and preferences, shows
 * only checkIcon03 (not checkIcon02), sends message 15 and resets the refresh button backgrounds.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class Skin2ClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	Skin2ClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (!"skin2".equals(menuView.skin)) {
			menuView.skin = "skin2";
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX", "skin2");
			menuView.checkIcon03.setVisibility(View.VISIBLE);
			menuView.checkIcon01.setVisibility(View.GONE);
			menuView.checkIcon02.setVisibility(View.GONE);
			menuView.mainHandler.sendEmptyMessage(15);
			menuView.resetFreshBtnBg();
		}
	}
}
