/*
 * Calls the economy detail activity's loadData on every click of the attached view, reloading its
 * data.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

final class ChinaEconomyRefreshListener implements View.OnClickListener
{
  final ChinaEconomyDetailActivity activity;

  ChinaEconomyRefreshListener(ChinaEconomyDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.loadData();
  }
}
