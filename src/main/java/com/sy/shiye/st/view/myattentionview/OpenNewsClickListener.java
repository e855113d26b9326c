/*
 * Opens MyNewsActivity through ActivityNav with no fast-click guard, then applies the slide
 * animation pair, which only takes effect when called right after the start.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.leftmenufunction.MyNewsActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenNewsClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	OpenNewsClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		ActivityNav.startActivity(menuView.activity, new Intent(menuView.activity, MyNewsActivity.class), false);
		menuView.activity.overridePendingTransition(R.anim.center_2_left_in, R.anim.center_2_left_out);
	}
}
