/*
 * Finishes the economy detail activity when the attached view is clicked, with the default exit
 * transition.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

final class ChinaEconomyCloseListener implements View.OnClickListener
{
  final ChinaEconomyDetailActivity activity;

  ChinaEconomyCloseListener(ChinaEconomyDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
