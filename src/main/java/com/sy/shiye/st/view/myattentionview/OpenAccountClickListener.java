/*
 * Opens ZQAccountActivity with enterType set to openAccount and the shared slide animation. When
 * CommonUtils.isFastClick returns true, the click is dropped.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class OpenAccountClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	OpenAccountClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (CommonUtils.isFastClick()) {
			return;
		} else {
			final Intent intent = new Intent(menuView.activity, ZQAccountActivity.class);
			intent.putExtra("enterType", "openAccount");
			ActivityNav.startActivity(menuView.activity, intent, false);
			// Called right after starting the activity so that the animation applies to this
			// transition.
			menuView.activity.overridePendingTransition(R.anim.center_2_left_in, R.anim.center_2_left_out);
			return;
		}
	}
}
