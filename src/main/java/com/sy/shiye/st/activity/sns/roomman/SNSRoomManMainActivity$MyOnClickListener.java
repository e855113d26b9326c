package com.sy.shiye.st.activity.sns.roomman;

import android.view.View;

/**
 * Tab button handler: jumps straight to the page matching its tab index, with no scroll animation.
 */
public class SNSRoomManMainActivity$MyOnClickListener
  implements View.OnClickListener
{
  final SNSRoomManMainActivity activity;
  private int index = 0;

  public SNSRoomManMainActivity$MyOnClickListener(SNSRoomManMainActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.viewPager.setCurrentItem(this.index, false);
  }
}
