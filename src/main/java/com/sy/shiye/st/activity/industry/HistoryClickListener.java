/*
 * Opens HistoryActivity from the held activity when clicked, through ActivityNav.startActivity
 * with its flag set to false; the listener keeps no other state.
 */
package com.sy.shiye.st.activity.industry;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.HistoryActivity;
import com.sy.shiye.st.util.ActivityNav;

final class HistoryClickListener implements View.OnClickListener {
	final IMainActivity activity;

	HistoryClickListener(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNav.startActivity(this.activity, new Intent(this.activity,
				HistoryActivity.class), false);
	}
}
