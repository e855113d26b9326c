/*
 * Click handler that moves the guide ViewPager it was given to index 3, which is the fourth page
 * because indexes start at 0.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import android.support.v4.view.ViewPager;

final class GuidePageThreeClickListener
    implements android.view.View.OnClickListener
{
    final GuidePagerActivity activity;
    private final ViewPager pager;

    GuidePageThreeClickListener(GuidePagerActivity guidepageractivity, ViewPager viewpager)
    {
        activity = guidepageractivity;
        pager = viewpager;
    }

    @Override
    public final void onClick(View view)
    {
        pager.setCurrentItem(3);
    }
}
