/*
 * Click handler that starts AccountActivity from the menu view's activity through ActivityNav,
 * then overrides that activity's pending transition.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.AccountActivity;
import com.sy.shiye.st.util.ActivityNav;

/** accountActionClickListener — opens AccountActivity */
final class AccountClickListener implements android.view.View.OnClickListener {

	final MyViewMenuView menuView;

	AccountClickListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View v) {
		ActivityNav.startActivity(
				menuView.activity,
				new Intent(menuView.activity, AccountActivity.class),
				false);

		// Called right after the start so the override applies to the launch just made.
		menuView.activity.overridePendingTransition(2130968580,
				2130968586);
	}
}
