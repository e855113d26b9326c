package com.sy.shiye.st.view.mianview;

final class HomePageAutoLoadTask implements Runnable {

	HomePageScrollListener scrollListener;

	HomePageAutoLoadTask(HomePageScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public final void run() {
		// This is checked when the task runs, 10 s after posting, so a stop in between skips
		// the footer timer.
		if (!scrollListener.homePage.stopped) {
			HomePageView.startFooterTimer(scrollListener.homePage);
		}
	}
}
