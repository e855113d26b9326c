/*
 * Gives the pager a fixed list of views that are already built, one per page, adding a view when
 * its page is needed and removing it when the page is destroyed.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class SNSMainActivity2$MyPagerAdapter extends PagerAdapter {
	final SNSMainActivity2 activity;
	public List views;

	public SNSMainActivity2$MyPagerAdapter(SNSMainActivity2 sNSMainActivity2, List views) {
		this.activity = sNSMainActivity2;
		this.views = views;
	}

	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) views.get(arg1));
	}

	public void finishUpdate(View arg0) {

	}

	public int getCount() {
		return views.size();
	}

	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView((View) views.get(arg1), 0);
		return views.get(arg1);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View arg0) {

	}
}
