/*
 * Opens ProfessionDataActivity through ActivityNav on every click with no fast-click guard, then
 * applies the slide animation pair, which only takes effect right after the start call.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.profession.ProfessionDataActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenProfessionDataClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	OpenProfessionDataClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		ActivityNav.startActivity(menuView.activity, new Intent(menuView.activity, ProfessionDataActivity.class), false);
		menuView.activity.overridePendingTransition(R.anim.center_2_left_in, R.anim.center_2_left_out);
	}
}
