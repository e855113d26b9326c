/*
 * Page-change listener that passes each newly selected page position to the RollViewPager's
 * showDot; scroll progress and scroll-state changes are ignored.
 */
package com.sy.shiye.st.ui;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the page that became current.
 */
final class DotChangeListener implements ViewPager.OnPageChangeListener {
	final RollViewPager pager;

	DotChangeListener(RollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		pager.showDot(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
