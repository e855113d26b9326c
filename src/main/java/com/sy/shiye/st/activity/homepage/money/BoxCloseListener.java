/*
 * Click handler that finishes MoneyBoxActivity; the transition override comes right after
 * finish(), as Android requires, so the previous screen slides in from the left.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

import com.sy.shiye.st.R;

final class BoxCloseListener implements View.OnClickListener {
	BoxCloseListener(MoneyBoxActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.com_sy_shiye_st_animation_move_in_left,
				R.anim.com_sy_shiye_st_animation_move_out_right);
	}

	private final MoneyBoxActivity activity;
}
