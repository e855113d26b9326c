/*
 * Closes IdeaThemeMoreActivity on a back click and plays the pull-top animation right after finish
 * so it applies to this exit.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.view.View;

import com.sy.shiye.st.R;

final class MoreBackClickListener implements View.OnClickListener {
	final IdeaThemeMoreActivity activity;

	MoreBackClickListener(IdeaThemeMoreActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.activity_pull_top_in, R.anim.activity_pull_top_out);
	}
}
