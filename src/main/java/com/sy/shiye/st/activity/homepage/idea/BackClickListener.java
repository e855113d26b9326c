/*
 * Closes the idea theme screen on a back click and plays the push-top exit animation.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener implements View.OnClickListener {
	final IdeaThemeActivity activity;

	BackClickListener(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
		// This must follow finish so the animation applies to this exit.
		this.activity.overridePendingTransition(R.anim.activity_push_top_in, R.anim.activity_push_top_out);
	}
}
