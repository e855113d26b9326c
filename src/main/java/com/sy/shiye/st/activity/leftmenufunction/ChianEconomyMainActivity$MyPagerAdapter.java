/*
 * Pager adapter over a fixed list of already-built page views, using each view itself as the page
 * key.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ChianEconomyMainActivity$MyPagerAdapter extends PagerAdapter {
	public ChianEconomyMainActivity$MyPagerAdapter(ChianEconomyMainActivity activity, List views)
	{
		this.activity = activity;
		this.views = views;
	}

	/**
	 * Removes by position, relying on the list order staying the same while the pager uses it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public void finishUpdate(View container)
	{
	}

	@Override
	public int getCount()
	{
		return views.size();
	}

	/**
	 * Adds the page's view to the pager and returns that same view, which isViewFromObject then
	 * matches by identity.
	 */
	@Override
	public Object instantiateItem(View container, int position)
	{
		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	/**
	 * No pager state is saved, so restoreState has nothing to read back.
	 */
	@Override
	public Parcelable saveState()
	{
		return null;
	}

	@Override
	public void startUpdate(View container)
	{
	}

	final ChianEconomyMainActivity activity;
	public List views;
}
