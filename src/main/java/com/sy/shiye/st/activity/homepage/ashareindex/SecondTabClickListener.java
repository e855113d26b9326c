/*
 * Switches the more-index screen to its second tab when that tab isn't already current. It shows a
 * lazily built ShareReportSecondView and restyles both tab headers.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.view.leftactionview.ShareReportSecondView;

final class SecondTabClickListener implements View.OnClickListener
{
  final AshareIndexMoreActivity activity;

  SecondTabClickListener(AshareIndexMoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.currentTab != 1)
    {
      this.activity.container.removeAllViews();
      // Unlike the first tab, a newly created view loads its data at once. An existing one reloads
      // only while its loaded flag is false.
      if (this.activity.helper == null)
      {
        this.activity.helper = new ShareReportSecondView(this.activity, this.activity.handler);
        this.activity.helper.loadData(false, true);
      }
      else if (!this.activity.helper.loaded)
      {
        this.activity.helper.loadData(false, true);
      }
      this.activity.container.addView(this.activity.helper.getView());
      this.activity.currentTab = 1;
      // Tab 2 takes the skin's pressed background and white text, and tab 1 goes back to its plain
      // background and moreview colour.
      this.activity.tab2.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_ashareindex_topbg02_p"));
      this.activity.tab2.setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.ashareindex_white));
      this.activity.tab1.setBackgroundResource(com.sy.shiye.st.R.drawable.ashareindex_topbg01);
      this.activity.tab1.setTextColor(this.activity.getResources().getColor(com.sy.shiye.st.R.color.ashareindex_moreview_bgcolor));
    }
  }
}
