package com.sy.shiye.st.view.company;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * PagerAdapter
 * 
 */
public class CompanyIndexTwoView$MyPagerAdapter extends PagerAdapter {

    /**
     * This must be set before the pager asks for the count. Each element must be a View, which
     * also serves as its own page key.
     */
    public List pageViews;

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
        // This works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved or restored.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

}
