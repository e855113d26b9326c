package com.sy.shiye.st.activity.sns.roomman;

import android.view.View;
import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class SNSRoomMySpaceActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final SNSRoomMySpaceActivity activity;

  public SNSRoomMySpaceActivity$MyOnPageChangeListener(SNSRoomMySpaceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  /**
   * Each page stops the others' background work. Buy quotes run only on page 0, and the sale timer
   * only on page 1.
   */
  @Override
  public void onPageSelected(int position)
  {
    switch (position) {
    default:
      break;
    case 0:
      // Buy data is fetched only on the first visit.
      if (!activity.buyStockView.loaded)
        activity.buyStockView.loadStockData(false, true, false);
      activity.saleStockView.stopTimer();
      activity.buyStockView.startQuotes();
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. An open sale detail container is hidden
      // and the sale refresh list shown again.
      if ((activity.saleStockView.container != null) && (activity.saleStockView.container.getVisibility() == View.VISIBLE))
      {
        activity.saleStockView.container.setVisibility(View.GONE);
        activity.saleStockView.refreshLayout.setVisibility(View.VISIBLE);
      }
      break;
    case 1:
      if (!activity.saleStockView.loading)
        activity.saleStockView.loadStock(false, true, false);
      if ((activity.buyStockView.contentFrame != null) && (activity.buyStockView.contentFrame.getVisibility() == View.VISIBLE))
      {
        activity.buyStockView.contentFrame.setVisibility(View.GONE);
        activity.buyStockView.refreshLayout.setVisibility(View.VISIBLE);
      }
      activity.buyStockView.stopQuotes();
      activity.saleStockView.resumeTimer();
      break;
    case 2:
      // Orders are reloaded from page 1 with the cookie reset, but only once the page has loaded
      // before.
      if (activity.revokeOrderView.hasLoaded)
      {
        activity.revokeOrderView.cookie = 
          "";
        activity.revokeOrderView.page = 1;
        activity.revokeOrderView.loadOrders(false, false);
      }
      activity.buyStockView.stopQuotes();
      activity.saleStockView.stopTimer();
      break;
    case 3:
      activity.buyStockView.stopQuotes();
      activity.saleStockView.stopTimer();
      // Only the sub-tab showing inside the query page reloads, from page 1 with an empty keyword.
      // Sub-views not yet created are skipped.
      switch (activity.queryRecordView.selectedTab) {
      case 0:
        if (activity.queryRecordView.dayTransactionView != null)
        {
          activity.queryRecordView.dayTransactionView.pageIndex=1;
          activity.queryRecordView.dayTransactionView.cookie="";
          activity.queryRecordView.dayTransactionView.loadData(false, false);
        }
        break;
      case 1:
        if (activity.queryRecordView.dayEntrustView != null)
        {
          activity.queryRecordView.dayEntrustView.pageIndex=1;
          activity.queryRecordView.dayEntrustView.cookie="";
          activity.queryRecordView.dayEntrustView.loadData(false, false);
        }
        break;
      case 2:
        if (activity.queryRecordView.historyTransactionView != null)
        {
          activity.queryRecordView.historyTransactionView.pageIndex=1;
          activity.queryRecordView.historyTransactionView.cookie="";
          activity.queryRecordView.historyTransactionView.loadData(false, false);
        }
        break;
      case 3:
        if (activity.queryRecordView.historyEntrustView != null)
        {
          activity.queryRecordView.historyEntrustView.pageIndex=1;
          activity.queryRecordView.historyEntrustView.cookie="";
          activity.queryRecordView.historyEntrustView.loadData(false, false);
        }
        break;
      default:
        break;
      }
      break;
    }
    activity.tabButtons[position].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
    activity.tabButtons[position].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    // selectedTab still holds the previous tab here, so its style is reset before selectedTab
    // moves to position.
    activity.tabButtons[activity.selectedTab].setBackgroundResource(R.drawable.maintab_topbg);
    activity.tabButtons[activity.selectedTab].setTextColor(activity.getResources().getColor(2131427733));
    activity.selectedTab = position;
  }
}
