/*
 * Opens IdeaThemeMoreActivity for the full concept fall list, passing a fixed title, the right
 * row's selected tab and a type of "2".
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class FallMoreClickListener implements View.OnClickListener {
	final IdeaThemeActivity activity;

	FallMoreClickListener(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View view) {
		// The tab index is passed as text, so a rightChangeFlag of 1 becomes "1".
		// MoreRiseFallParser picks the fall list for any type other than "1".
		ActivityNav.startActivityWithExtras(
			this.activity,
			new Intent(this.activity, IdeaThemeMoreActivity.class),
			new String[] { "title", "changeFlag", "type" },
			new String[] { "概念跌幅榜", new StringBuilder(String.valueOf(this.activity.rightChangeFlag)).toString(), "2" },
			false);
		this.activity.overridePendingTransition(R.anim.activity_push_top_in, R.anim.activity_push_top_out);
	}
}
