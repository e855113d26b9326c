/*
 * Opens MoneyBoxActivity from MoneyLCActivity with a slide from the right. It passes the fund
 * subtype as "groupName", the fund code as "groupId" and the constant "1" as "groupFlag".
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class LcClickListener implements View.OnClickListener {
	LcClickListener(MoneyLCActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Nothing happens while fundCode is empty, so MoneyBoxActivity is never started without a
		// group id.
		if (!CommonUtils.isEmpty(activity.fundCode)) {
			ActivityNav.startActivityWithExtras(activity, new Intent(activity, MoneyBoxActivity.class),
					new String[] { "groupName", "groupId", "groupFlag", }, new String[] {
							activity.fundSubtype,
							activity.fundCode,
							"1", }, false);
			activity.overridePendingTransition(
					R.anim.com_sy_shiye_st_animation_move_in_right,
					R.anim.com_sy_shiye_st_animation_move_out_left);
		}
	}

	private final MoneyLCActivity activity;
}
