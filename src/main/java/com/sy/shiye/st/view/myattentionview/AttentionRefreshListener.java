/*
 * Swipe-to-refresh handler that resets the sort toggle and reloads.
 */
package com.sy.shiye.st.view.myattentionview;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.sy.shiye.st.R;

final class AttentionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final AttentionIdeaView view;
	
	AttentionRefreshListener(AttentionIdeaView view) {
		this.view=view;
	}

	@Override
	public void onRefresh() {
		// Restores the default icon and pageIndex 0, the state AttentionSortClick sets after
		// sorting by sortComparator, then loads with the refresh flag.
		Drawable drawableRight = view.mContext.getResources().getDrawable(R.drawable.ic_main_publish_select_unlock);
		// Bounds are needed because setCompoundDrawables draws nothing for a drawable without
		// them.
		drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
		view.publishView.setCompoundDrawables(null, null, drawableRight, null);
		view.pageIndex = 0;
		view.loadIdeas(true, false, false);
	}

}
