/*
 * Switches the fragment shown in a USValuetionChartOne when one of its tab labels is released. Tab
 * 0 uses the existing pkFragment, while tabs 1 to 3 create their fragment on first use, with the
 * owner's exchange as the "stockCode" argument, and reuse it afterwards. Each switch begins a new
 * transaction on the owner's fragmentManager and passes it, with the current and target fragments,
 * to FragmentSwitcher.switchFragment.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.FragmentSwitcher;

final class TabTouchListener
  implements View.OnTouchListener
{
  final USValuetionChartOne owner;
  private final BaseActivity activity;
  private final int tabIndex;

  TabTouchListener(USValuetionChartOne owner, int tabIndex, BaseActivity activity)
  {
    this.owner = owner;
    this.tabIndex = tabIndex;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // The press is consumed so that the release is delivered here; any other action returns false.
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // Releasing the current tab is ignored and returns false.
        if (this.owner.currentTabIndex == this.tabIndex)
        {
          bool = false;
        }
        else
        {
          this.owner.tabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
          this.owner.tabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
          // The old tab is restyled through currentTabIndex before that field is overwritten at
          // the end.
          this.owner.tabViews[this.owner.currentTabIndex].setTextColor(this.activity.getResources().getColor(2131427415));
          this.owner.tabViews[this.owner.currentTabIndex].setBackgroundResource(R.drawable.val_chart_tabtvbg);
          // A fresh transaction is begun for every switch. For an index outside 0 to 3 it is begun
          // but never handed to the switcher.
          this.owner.fragmentTransaction = this.owner.fragmentManager.beginTransaction();
          switch (this.tabIndex)
          {
          case 0:
            FragmentSwitcher.switchFragment(this.owner.currentFragment, this.owner.pkFragment, this.owner.fragmentTransaction, 2131165518);
            this.owner.currentFragment = this.owner.pkFragment;
            break;
          case 1:
            if (this.owner.rkFragment == null)
            {
              // The fragment is created once and kept in rkFragment, so its arguments are set only
              // on first creation.
              this.owner.rkFragment = USValuetionChart_RK.newInstance();
              Bundle arguments = new Bundle();
              arguments.putString("stockCode", this.owner.exchange);
              this.owner.rkFragment.setArguments(arguments);
            }
            FragmentSwitcher.switchFragment(this.owner.currentFragment, this.owner.rkFragment, this.owner.fragmentTransaction, 2131165518);
            this.owner.currentFragment = this.owner.rkFragment;
            break;
          case 2:
            if (this.owner.zkFragment == null)
            {
              this.owner.zkFragment = USValuetionChart_ZK.newInstance();
              Bundle arguments = new Bundle();
              arguments.putString("stockCode", this.owner.exchange);
              this.owner.zkFragment.setArguments(arguments);
            }
            FragmentSwitcher.switchFragment(this.owner.currentFragment, this.owner.zkFragment, this.owner.fragmentTransaction, 2131165518);
            this.owner.currentFragment = this.owner.zkFragment;
            break;
          case 3:
            if (this.owner.ykFragment == null)
            {
              this.owner.ykFragment = USValuetionChart_YK.newInstance();
              Bundle arguments = new Bundle();
              arguments.putString("stockCode", this.owner.exchange);
              this.owner.ykFragment.setArguments(arguments);
            }
            FragmentSwitcher.switchFragment(this.owner.currentFragment, this.owner.ykFragment, this.owner.fragmentTransaction, 2131165518);
            this.owner.currentFragment = this.owner.ykFragment;
            break;
          default:
            break;
          }
          // currentFragment is updated in each case and currentTabIndex here, so the next tap
          // starts from the fragment now shown.
          this.owner.currentTabIndex = this.tabIndex;
        }
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
}
