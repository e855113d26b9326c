package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class BigDataMainActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final BigDataMainActivity activity;

  public BigDataMainActivity$MyOnPageChangeListener(BigDataMainActivity mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // currentTab still holds the previous tab here; it is reset to the pressed drawable with white
    // text while the new tab gets the skin highlight.
    switch (position)
    {
    case 0:
      this.activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_maintab_topbg_p"));
      this.activity.tabButtons[this.activity.currentTab].setBackgroundResource(R.drawable.new_tab_pressed);
      this.activity.tabButtons[this.activity.currentTab].setTextColor(this.activity.getResources().getColor(R.color.colortext_white));
      this.activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      // Tab 0 loads only once; tab 1 reloads on every selection unless a load-more is running.
      if (!this.activity.conditionView.isLoaded())
        this.activity.conditionView.requestData(false, true);
      break;
    case 1:
      this.activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_maintab_topbg_p"));
      this.activity.tabButtons[this.activity.currentTab].setBackgroundResource(R.drawable.new_tab_pressed);
      this.activity.tabButtons[this.activity.currentTab].setTextColor(this.activity.getResources().getColor(R.color.colortext_white));
      this.activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      if (!this.activity.changeView.isLoadingMore())
        this.activity.changeView.requestData(false, true);
      break;
    default:
      break;
    }
    // Updated last because the cases above read it as the previous tab.
    this.activity.currentTab = position;
  }
}
