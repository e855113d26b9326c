/*
 * Closes MoneyGeneralNoticMoreActivity on click. overridePendingTransition comes right after
 * finish so that the close-right slide animations apply to this exit.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.R;

final class NoticeMoreCloseListener implements View.OnClickListener {
	final MoneyGeneralNoticMoreActivity activity;

	NoticeMoreCloseListener(MoneyGeneralNoticMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(
				R.anim.activity_close_right_enter,
				R.anim.activity_close_right_exit);
	}
}
