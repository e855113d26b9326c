/*
 * Pages a ViewPager through a fixed list of prebuilt views, one per page. The View-based
 * instantiateItem adds the page's view at child index 0 and returns that view as the page key; the
 * View-based destroyItem removes it again. The ViewGroup overloads call PagerAdapter, which
 * forwards to these View-based versions, and the remaining overrides only call the superclass.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FacePageAdeapter extends PagerAdapter {
	private List pages;

	public FacePageAdeapter(List pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// A null page list yields zero pages.
		if (((pages != null)))
			return pages.size();
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A plain identity check is enough because instantiateItem returns the page view itself as
		// its key object.
		return view == object;
	}

	/**
	 * Looks up the view to remove by its position in the list, not through the passed object, so
	 * the list must still hold the same view at that index.
	 */
	@Override
	public void destroyItem(View container, int pos, Object object) {
		((ViewPager) container).removeView((View) pages.get(pos));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public void finishUpdate(View container) {
		super.finishUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	@Override
	public Object instantiateItem(View container, int pos) {
		((ViewPager) container).addView((View) pages.get(pos), 0);
		return pages.get(pos);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void startUpdate(View container) {
		super.startUpdate(container);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
	}
}
