package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 适配器。
*/
public class ReleaseAllMessagesActivity$MyPagerAdapter extends PagerAdapter {

	/**
	 * Holds the page views themselves. Each view doubles as its key object, which is why
	 * isViewFromObject compares identity.
	 */
	public List pages = null;
	final ReleaseAllMessagesActivity activity;

	public ReleaseAllMessagesActivity$MyPagerAdapter(final ReleaseAllMessagesActivity activity,
			List pages) {
		super();
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, and restoreState ignores its input.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
