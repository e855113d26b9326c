/*
 * Back-button listener for the room manager main activity: any click finishes the activity,
 * whatever tab is showing.
 */
package com.sy.shiye.st.activity.sns.roomman;

import android.view.View;

final class MainBackClickListener
  implements View.OnClickListener
{
  final SNSRoomManMainActivity activity;

  MainBackClickListener(SNSRoomManMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
