/*
 * Click handler for the back button of MoneyTypeDetailActivity: finishes it and sets the same
 * slide transition as its back-key handler, right after finish().
 */
package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

import com.sy.shiye.st.R;

final class TypeDetailCloseListener implements View.OnClickListener {
	TypeDetailCloseListener(MoneyTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.com_sy_shiye_st_animation_move_in_left,
				R.anim.com_sy_shiye_st_animation_move_out_right);
	}

	private final MoneyTypeDetailActivity activity;
}
