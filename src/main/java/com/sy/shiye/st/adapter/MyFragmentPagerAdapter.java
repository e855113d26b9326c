/*
 * Serves ViewPager pages from a fragment list that the caller supplies, reading the page count and
 * each page directly from that list.
 */
package com.sy.shiye.st.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter	 {
	private ArrayList<Fragment> fragments;
	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override 
    public int getItemPosition(Object object) {   
		// Defers to FragmentPagerAdapter, which keeps pages in place when notifyDataSetChanged is
		// called.
		return super.getItemPosition(object);   
    }     
}
