package com.sy.shiye.st.view.leftactionview;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves the prebuilt page views from the list the owner passed in. The adapter keeps that same
 * list reference, so getCount follows it.
 */
public class AshareIndexMarketItemTwoView$MyPagerAdapter extends PagerAdapter {
    final AshareIndexMarketItemTwoView owner;
    public List pageViews;

    public AshareIndexMarketItemTwoView$MyPagerAdapter(final AshareIndexMarketItemTwoView owner, List pageViews) {
        super();
        this.owner = owner;
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) this.pageViews.get(position));
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        return this.pageViews.size();
    }

    /**
     * The page view itself is returned as the key, so isViewFromObject can match by identity.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) this.pageViews.get(position), 0);
        return this.pageViews.get(position);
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
        // Nothing is saved; the pages always come from pageViews.
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
