/*
 * Closes the more-index screen on click. It then applies the share_y close and open animations in
 * place of the default transition.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

final class AshareIndexMoreCloseListener implements View.OnClickListener
{
  final AshareIndexMoreActivity activity;

  AshareIndexMoreCloseListener(AshareIndexMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(com.sy.shiye.st.R.anim.share_y_activity_close, com.sy.shiye.st.R.anim.share_y_activity_open);
  }
}
