package com.sy.shiye.st.activity.sns;

import android.view.View;

public class SNSMainActivity$MyOnClickListener implements View.OnClickListener
{
  final SNSMainActivity activity;
  private int tabIndex = 0;

  public SNSMainActivity$MyOnClickListener(SNSMainActivity activity, int index)
  {
    this.activity = activity;
    this.tabIndex = index;
  }

  public void onClick(View v)
  {
	  // Jumps without animation; onPageSelected still fires and restyles the tabs.
	  activity.viewPager.setCurrentItem(this.tabIndex, false);
  }
}
