package com.sy.shiye.st.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the rolling banner, taken from the pager's page list.
 */
final class RollPagerAdapter extends PagerAdapter {
	final RollViewPager pager;

	RollPagerAdapter(RollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public int getCount() {
		return pager.getPageCount();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = pager.getPage(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
