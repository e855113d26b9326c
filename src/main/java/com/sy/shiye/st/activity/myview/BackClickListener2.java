/*
 * Closes the company edit screen from its back control, setting result 201 only when the
 * activity's changed flag is true, then overriding the exit animation.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

final class BackClickListener2
  implements View.OnClickListener
{
  final AttentionCompanyEditActivity activity;

  BackClickListener2(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.changed)
      this.activity.setResult(201);
    this.activity.finish();
    this.activity.overridePendingTransition(2130968580, 2130968586);
  }
}
