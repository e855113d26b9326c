package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * On click, calls loadData(false, true, false) and leaves sortOrder and the sort icon unchanged.
 */
final class IdeaMoreReloadListener implements View.OnClickListener {
    final IdeaMoreActivity activity;
    IdeaMoreReloadListener(IdeaMoreActivity ideamoreactivity) {
        activity=ideamoreactivity;
    }
		@Override
		public void onClick(View v) {
			activity.loadData(false, true, false);
		}
	}
