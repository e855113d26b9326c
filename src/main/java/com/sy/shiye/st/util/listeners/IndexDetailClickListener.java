/*
 * Opens a detail screen on click, choosing the target activity by the type string fixed at
 * construction.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexDataActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.ChinaEconomyDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndexDetailClickListener implements View.OnClickListener
{
  private final String type;
  private final BaseActivity activity;

  IndexDetailClickListener(String type, BaseActivity activity)
  {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Type "7" opens AshareIndexDataActivity with no extras; any other value, null included, opens
    // ChinaEconomyDetailActivity and passes the type under the extra key "type".
    if ("7".equals(this.type))
      ActivityNav.startActivity(this.activity, new Intent(this.activity, AshareIndexDataActivity.class), false);
    else
      ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, ChinaEconomyDetailActivity.class), new String[] { "type" }, new String[] { this.type }, false);
  }
}
