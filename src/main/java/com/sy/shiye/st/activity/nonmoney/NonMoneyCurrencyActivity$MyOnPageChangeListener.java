package com.sy.shiye.st.activity.nonmoney;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * Keeps the tab bar in step with the pager and loads each tab's data the first time it is shown.
 */
public class NonMoneyCurrencyActivity$MyOnPageChangeListener
  implements OnPageChangeListener
{
  final NonMoneyCurrencyActivity activity;
  
  public NonMoneyCurrencyActivity$MyOnPageChangeListener(final NonMoneyCurrencyActivity activity)
  {
	this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    // Every case resets all four icons: only the selected tab uses its skin icon, the other three
    // use fixed drawables.
    switch (position)
    {
    case 1:
    {
      Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
      // Bounds must be set by hand because setCompoundDrawables draws with the drawable's current
      // bounds.
      tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
      activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
      Drawable tabIcon1 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon2"));
      tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
      activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
      Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
      tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
      activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
      Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
      tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
      activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
      // Tabs load lazily; isLoaded prevents a second request when the user returns to a tab.
      if(!activity.positionsView.isLoaded()){
    	  activity.positionsView.loadData(false, true);
      }
      
      break;
    }
    case 2:
    {
      Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
      tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
      activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
      Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
      tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
      activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
      Drawable tabIcon2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon3"));
      tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
      activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
      Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
      tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
      activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
      if(!activity.generalView.isLoaded()){
    	  activity.generalView.loadData(false, true);
      }
      break;
    }
    case 3:
    {
      Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
      tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
      activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
      Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
      tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
      activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
      Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
      tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
      activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
      Drawable tabIcon3 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon4"));
      tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
      activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
      
      if(!activity.managerView.isLoaded()){
    	  activity.managerView.loadData(false, true);
      }
      break;
    }
    // Income is also loaded here if it has not been yet. As the last case, it needs no break.
    case 0: 
    {
      Drawable tabIcon0 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon1"));   
      tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
      activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
      
      Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
      tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
      activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
      Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
      tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
      activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
      Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
      tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
      activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
      if(!activity.incomeView.isLoaded()){
    	  activity.incomeView.loadData(false, true);
      }
    }
    }
    // The new tab is coloured before the old one is reset, and currentTab changes last. For
    // example, moving from 0 to 2 colours tab 2, resets tab 0, then sets currentTab to 2.
    activity.tabButtons[position].setTextColor(ChartUtils.getSkinColorId(activity,"_ipo_ps_toptc"));
    activity.tabButtons[activity.currentTab].setTextColor(activity.getResources().getColor(2131427733));
    activity.currentTab = position;
  }
}
