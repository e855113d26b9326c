/*
 * Opens IdeaThemeMoreActivity for the full concept rise list, passing a fixed title, the left
 * row's selected tab and a type of "1".
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class RiseMoreClickListener implements View.OnClickListener {
	final IdeaThemeActivity activity;

	RiseMoreClickListener(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View view) {
		// The tab index is passed as text, so a leftChangeFlag of 2 becomes "2".
		// MoreRiseFallParser picks the rise list only for the type "1".
		ActivityNav.startActivityWithExtras(
			this.activity,
			new Intent(this.activity, IdeaThemeMoreActivity.class),
			new String[] { "title", "changeFlag", "type" },
			new String[] { "概念涨幅榜", new StringBuilder(String.valueOf(this.activity.leftChangeFlag)).toString(), "1" },
			false);
		this.activity.overridePendingTransition(R.anim.activity_push_top_in, R.anim.activity_push_top_out);
	}
}
