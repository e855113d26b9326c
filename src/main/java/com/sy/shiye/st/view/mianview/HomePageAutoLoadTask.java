package com.sy.shiye.st.view.mianview;

final class HomePageAutoLoadTask implements Runnable {

	HomePageScrollListener scrollListener;

	HomePageAutoLoadTask(HomePageScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public final void run() {
		// This is checked when the task runs, 10 s after posting, so a stop in between skips
		// loadMore.
		if (!scrollListener.homePage.stopped) {
			scrollListener.homePage.loadMore();
		}
	}
}
