/*
 * Closes the index main screen on click, using the activity_close and activity_noaction
 * animations.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

final class AshareIndexMainCloseListener implements View.OnClickListener
{
  final AshareIndexMainActivity activity;

  AshareIndexMainCloseListener(AshareIndexMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
    // Called right after finish so these animations replace the default exit transition.
    this.activity.overridePendingTransition(com.sy.shiye.st.R.anim.activity_close, com.sy.shiye.st.R.anim.activity_noaction);
  }
}
