package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.view.ViewPager;

public class BigDataCreateOwnPolicyActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final BigDataCreateOwnPolicyActivity activity;

  public BigDataCreateOwnPolicyActivity$MyOnPageChangeListener(BigDataCreateOwnPolicyActivity ownPolicyActivity)
  {
    this.activity = ownPolicyActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // Keeps currentPage in step with the pager so the back key knows whether to return to page one
    // or finish.
    this.activity.currentPage = position;
  }
}
