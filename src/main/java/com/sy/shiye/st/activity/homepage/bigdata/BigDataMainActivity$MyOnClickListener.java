package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

public class BigDataMainActivity$MyOnClickListener
  implements View.OnClickListener
{
  final BigDataMainActivity activity;
  private int tabIndex = 0;

  public BigDataMainActivity$MyOnClickListener(BigDataMainActivity mainActivity, int index)
  {
    this.activity = mainActivity;
    this.tabIndex = index;
  }

  @Override
  public void onClick(View view)
  {
    // Jumps straight to the tab's page without scrolling; the page change listener then restyles
    // the tabs.
    this.activity.viewPager.setCurrentItem(this.tabIndex, false);
  }
}
