/*
 * Switches the more-index screen to its first tab. It swaps the container's content for a lazily
 * created ShareReportView and restyles both tab headers.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.view.leftactionview.ShareReportView;

final class FirstTabClickListener implements View.OnClickListener
{
  final AshareIndexMoreActivity activity;

  FirstTabClickListener(AshareIndexMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Clicking the tab that is already current does nothing, so the views are not rebuilt.
    if (this.activity.currentTab != 0)
    {
      this.activity.container.removeAllViews();
      // A newly constructed view is shown without a loadData call here. An existing one reloads
      // only while its loaded flag is false.
      if (this.activity.moreView == null)
        this.activity.moreView = new ShareReportView(this.activity, this.activity.handler);
      else if (!this.activity.moreView.loaded)
        this.activity.moreView.loadData(false, true);
      this.activity.container.addView(this.activity.moreView.getView());
      this.activity.currentTab = 0;
      this.activity.tab1.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_ashareindex_topbg01_p"));
      this.activity.tab1.setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.ashareindex_white));
      this.activity.tab2.setBackgroundResource(com.sy.shiye.st.R.drawable.ashareindex_topbg02);
      this.activity.tab2.setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.ashareindex_moreview_bgcolor));
    }
  }
}
