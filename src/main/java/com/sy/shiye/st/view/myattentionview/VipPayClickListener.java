/*
 * Click handler that starts VipPayActivity for result with request code 224, passing the extra
 * requetType set to "1,2,3,4". It then overrides the pending transition on the menu view's
 * activity.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

/** vipPayActionClickListener — opens VipPayActivity */
final class VipPayClickListener implements android.view.View.OnClickListener {

	final MyViewMenuView menuView;

	VipPayClickListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View v) {
		ActivityNav.startActivityForResultWithExtras(
				menuView.activity,
				new Intent(menuView.activity, VipPayActivity.class),
				new String[] { "requetType" },
				new String[] { "1,2,3,4" },
				false,
				224);

		menuView.activity.overridePendingTransition(2130968580,
				2130968586);
	}
}
