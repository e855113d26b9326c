package com.sy.shiye.st.activity.sns.roomman;

import android.view.View;

/**
 * Tab button handler: jumps straight to the page matching its tab index, with no scroll animation.
 */
public class SNSRoomMySpaceActivity$MyOnClickListener
  implements View.OnClickListener
{
  final SNSRoomMySpaceActivity activity;
  private int index = 0;

  public SNSRoomMySpaceActivity$MyOnClickListener(SNSRoomMySpaceActivity activity, int index)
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
