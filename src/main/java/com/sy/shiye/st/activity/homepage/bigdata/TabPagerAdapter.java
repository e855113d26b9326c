/*
 * Serves the activity's pageViews list to a ViewPager. Each page object is the view itself: it is
 * added to the container on instantiate and removed on destroy. The page count is the list size.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class TabPagerAdapter extends PagerAdapter {
    final BigDataCreateOwnPolicyActivity activity;

    TabPagerAdapter(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.activity.pageViews.get(position));
        return this.activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Identity comparison works because instantiateItem returns the same view it added.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public int getCount() { return this.activity.pageViews.size(); }
}
