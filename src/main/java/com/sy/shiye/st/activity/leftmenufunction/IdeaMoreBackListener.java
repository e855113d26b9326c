/*
 * Closes the idea-more screen on click and then applies the set_left and set_right animations as
 * its exit transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class IdeaMoreBackListener implements View.OnClickListener {
    final IdeaMoreActivity activity;
    IdeaMoreBackListener(IdeaMoreActivity ideamoreactivity) {
        activity=ideamoreactivity;
    }
		@Override
		public void onClick(View v) {
			activity.finish();
			activity.overridePendingTransition(R.anim.set_left, R.anim.set_right);
		}
	}
