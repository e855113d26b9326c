package com.sy.shiye.st.activity.money;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages are plain Views held in fragments, and each item object is the view itself, so
 * isViewFromObject compares identity. fragments must be assigned before the pager uses this
 * adapter.
 */
public class MoneyCurrencyActivity$MyPagerAdapter extends PagerAdapter {

	@Override
	public void destroyItem(View view, int i, Object obj) {
		((ViewPager)view).removeView((View)fragments.get(i));
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(View view, int i) {
		((ViewPager)view).addView((View)fragments.get(i), 0);
		return fragments.get(i);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}

	public List fragments;
}
