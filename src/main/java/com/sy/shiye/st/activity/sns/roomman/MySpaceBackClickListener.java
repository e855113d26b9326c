/*
 * Back-button listener for the my-space activity that first closes an open detail pane on the buy
 * or sale tab, and finishes the activity only when no such pane is showing.
 */
package com.sy.shiye.st.activity.sns.roomman;

import android.view.View;

final class MySpaceBackClickListener
  implements View.OnClickListener
{
  final SNSRoomMySpaceActivity activity;

  MySpaceBackClickListener(SNSRoomMySpaceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Tabs 0 and 1 need two back presses when their pane is open: the first swaps the pane for the
    // refresh list, the second finishes.
    switch (activity.selectedTab)
    {
    case 0:
      if ((activity.buyStockView.contentFrame != null) && (activity.buyStockView.contentFrame.getVisibility() == View.VISIBLE))
      {
        activity.buyStockView.contentFrame.setVisibility(View.GONE);
        activity.buyStockView.refreshLayout.setVisibility(View.VISIBLE);
      }else {
        activity.finish();  
      }
    break;
    case 1:
      if ((activity.saleStockView.container != null) && (activity.saleStockView.container.getVisibility() == View.VISIBLE))
      {
        activity.saleStockView.container.setVisibility(View.GONE);
        activity.saleStockView.refreshLayout.setVisibility(View.VISIBLE);
      }else {
        activity.finish();  
      }
      break;
    default:
    	activity.finish();
    	break;
    }
    
  }
}
