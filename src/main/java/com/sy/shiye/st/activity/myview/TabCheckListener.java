/*
 * Swaps the main activity's content fragment when a bottom tab button is checked. For a new tab it
 * creates that tab's view on first use, swaps it into main_content through FragmentSwitcher and
 * stores it as currentFragment. It then calls selectTab and sets currentTab to the tab number, 0
 * to 4. Checking the tab that is already current returns early, so nothing is swapped or
 * reselected.
 */
package com.sy.shiye.st.activity.myview;

import android.widget.RadioGroup;

import com.sy.shiye.st.R;

import com.sy.shiye.st.util.FragmentSwitcher;
import com.sy.shiye.st.view.mianview.BigDataView;
import com.sy.shiye.st.view.mianview.HomePageView;
import com.sy.shiye.st.view.mianview.OptionalView;
import com.sy.shiye.st.view.mianview.SNSMainView;
import com.sy.shiye.st.view.mianview.TransactionView;

final class TabCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final MainTabActivity activity;

  TabCheckListener(MainTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // i is the new tab number. It stays 0 for middle_btn00 and for any unknown id, so an unknown
    // id selects tab 0 without swapping a fragment.
    int i = 0;
    // A new transaction is begun on every call, including calls that return early.
    this.activity.fragmentTransaction = this.activity.fragmentManager.beginTransaction();
    switch (checkedId)
    {
    case R.id.middle_btn00:
      if (this.activity.currentTab != 0)
      {
        // Views are created once and kept on the activity, so returning to a tab reuses the same
        // instance.
        if (this.activity.homePageView == null)
          this.activity.homePageView = HomePageView.newInstance(this.activity.handler);
        FragmentSwitcher.switchFragment(this.activity.currentFragment, this.activity.homePageView, this.activity.fragmentTransaction, R.id.main_content);
        this.activity.currentFragment = this.activity.homePageView;
        break;
      }
      return;
    case R.id.middle_btn01:
      if (this.activity.currentTab != 1)
      {
        if (this.activity.optionalView == null)
          this.activity.optionalView = OptionalView.newInstance(this.activity.handler);
        FragmentSwitcher.switchFragment(this.activity.currentFragment, this.activity.optionalView, this.activity.fragmentTransaction, R.id.main_content);
        this.activity.currentFragment = this.activity.optionalView;
        i = 1;
        break;
      }
      return;
    case R.id.middle_btn02:
      if (this.activity.currentTab != 2)
      {
        // Unlike the other views, BigDataView is created without the activity's handler.
        if (this.activity.bigDataView == null)
          this.activity.bigDataView = BigDataView.newInstance();
        FragmentSwitcher.switchFragment(this.activity.currentFragment, this.activity.bigDataView, this.activity.fragmentTransaction, R.id.main_content);
        this.activity.currentFragment = this.activity.bigDataView;
        i = 2;
        break;
      }
      return;
    case R.id.middle_btn03:
      if (this.activity.currentTab != 3)
      {
        if (this.activity.snsMainView == null)
          this.activity.snsMainView = SNSMainView.newInstance(this.activity.handler);
        FragmentSwitcher.switchFragment(this.activity.currentFragment, this.activity.snsMainView, this.activity.fragmentTransaction, R.id.main_content);
        this.activity.currentFragment = this.activity.snsMainView;
        i = 3;
        break;
      }
      return;
    case R.id.middle_btn04:
      // Here i is set before the check; on an early return the value is discarded, so the result
      // is the same as in the other cases.
      i = 4;
      if (this.activity.currentTab != 4)
      {
        if (this.activity.transactionView == null)
          this.activity.transactionView = TransactionView.newInstance(this.activity.handler);
        FragmentSwitcher.switchFragment(this.activity.currentFragment, this.activity.transactionView, this.activity.fragmentTransaction, R.id.main_content);
        this.activity.currentFragment = this.activity.transactionView;
        break;
      }
      return;
    default:
      break;
    }
    this.activity.selectTab(i);
    // currentTab is updated last, so the next check compares against the tab just shown.
    this.activity.currentTab = i;
  }
}
