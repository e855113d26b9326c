/*
 * Back button of the notice screen: it finishes the activity and then sets its own exit animation
 * pair, which must be called right after finish to apply.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

final class NoticeBackClickListener
  implements View.OnClickListener
{
  final AttentionCpNoticeActivity activity;

  NoticeBackClickListener(AttentionCpNoticeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968585, 2130968581);
  }
}
