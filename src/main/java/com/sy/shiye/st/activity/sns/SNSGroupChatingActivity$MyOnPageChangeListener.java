package com.sy.shiye.st.activity.sns;

/**
 * Stores the selected face page index in the activity. activity must be set before this is
 * registered.
 */
public class SNSGroupChatingActivity$MyOnPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    SNSGroupChatingActivity activity;

    @Override
    public void onPageScrollStateChanged(int position)
    {
    }

    @Override
    public void onPageScrolled(int position, float offest, int pixel)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.currentPager = position;
    }

}
