package com.sy.shiye.st.view.mianview;

import android.widget.AbsListView;

final class HomePageScrollListener implements AbsListView.OnScrollListener {

	HomePageView homePage;

	HomePageScrollListener(HomePageView homePage) {
		this.homePage = homePage;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Only the idle state is handled. Touch scrolling and flinging are ignored.
		case SCROLL_STATE_IDLE:
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				/* 滚动到底部,延迟执行任务 */
				homePage.autoRollEnabled = true;
				// At the bottom, the footer timer starts after 10 s (10000 ms). Leaving the bottom stops the
				// timers and disables auto-roll.
				homePage.mainHandler.postDelayed(new HomePageAutoLoadTask(this), 10000L);
				homePage.startRateTimer();
			} else { /* 未滚动到底部 */
				homePage.stopTimers();
				homePage.autoRollEnabled = false;
			}
			break;
		}
	}
}
