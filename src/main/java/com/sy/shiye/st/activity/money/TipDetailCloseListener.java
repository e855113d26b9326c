/*
 * Closes MoneyGeneralTipDetailActivity on click. The close-right slide animations are set just
 * after finish so they apply to this exit.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.R;

final class TipDetailCloseListener implements View.OnClickListener {
	final MoneyGeneralTipDetailActivity activity;

	TipDetailCloseListener(MoneyGeneralTipDetailActivity argActivity) {
		activity = argActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_close_right_enter, R.anim.activity_close_right_exit);
	}
}
