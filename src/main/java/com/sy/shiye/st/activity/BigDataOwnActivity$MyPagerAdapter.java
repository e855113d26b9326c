/*
 * Pager adapter over a fixed list of page views. Each view is added to the pager when
 * instantiated, removed when destroyed and used as its own key, so isViewFromObject only compares
 * identity. No state is saved or restored.
 */
package com.sy.shiye.st.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPagerAdapter
 */
public class BigDataOwnActivity$MyPagerAdapter extends PagerAdapter {
	final BigDataOwnActivity activity;
	public List pageViews;

	public BigDataOwnActivity$MyPagerAdapter(BigDataOwnActivity activity, List pageViews) {
		super();
		this.activity = activity;
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) pageViews.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView((View) pageViews.get(arg1), 0);
		return pageViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == (arg1);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}
