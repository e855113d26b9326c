/*
 * Pager adapter that serves the activity's prebuilt pageViews list. Each page's key object is the
 * view itself, added to the container when the page is created and removed when it is destroyed.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

final class GuidePagerAdapter extends PagerAdapter
{
    final GuidePagerActivity activity;

    private GuidePagerAdapter(GuidePagerActivity guidepageractivity)
    {
        activity = guidepageractivity;
    }

    /**
     * The byte argument only selects this overload. It is ignored, and the call forwards to the
     * private constructor.
     */
    GuidePagerAdapter(GuidePagerActivity guidepageractivity, byte ignored)
    {
        this(guidepageractivity);
    }

    @Override
    public final int getCount()
    {
        // The count is read live from pageViews each time it is asked for.
        return activity.pageViews.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the view as its key, so an identity check is enough here.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        container.addView((View)activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        // object is the view that instantiateItem returned.
        container.removeView((View)object);
    }
}
