package com.sy.shiye.st.activity.nonmoney;

import android.view.View;

public class NonMoneyCurrencyActivity$MyOnClickListener implements View.OnClickListener
{
  private int tabIndex;
  final NonMoneyCurrencyActivity activity;
  
  public NonMoneyCurrencyActivity$MyOnClickListener(final NonMoneyCurrencyActivity activity, int i)
  {
	this.activity = activity;
    tabIndex = 0;
    tabIndex = i;
  }
  
  @Override
  public void onClick(View view)
  {
	  // Tapping a tab switches without animation; icons and colours are updated by the page change
	  // listener.
	  activity.viewPager.setCurrentItem(tabIndex, false);
  }
}
