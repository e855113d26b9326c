package com.sy.shiye.st.activity.sns.roomman;

import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class SNSRoomManMainActivity$MyOnPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final SNSRoomManMainActivity activity;

  public SNSRoomManMainActivity$MyOnPageChangeListener(SNSRoomManMainActivity activity)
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
   * Runs the load for the selected page and stops loading in the pages left behind. The page
   * fields are set in initComponets before this listener is attached.
   */
  @Override
  public void onPageSelected(int position)
  {
    switch (position) {
    case 0:
      activity.optionalView.refreshAll();
      activity.mySpaceView.stopLoading();
      break;
    case 1:
      // The first visit does an initial load. Later visits restart from page 1 with an empty
      // keyword.
      if (!activity.translationRecordView.loaded) {
        activity.translationRecordView.requestData(false, true);
      } else {
        activity.translationRecordView.pageIndex = 1;
        activity.translationRecordView.keyword = "";
        activity.translationRecordView.requestData(false, false);
      }
      activity.optionalView.stopLoading();
      activity.mySpaceView.stopLoading();
      break;
    case 2:
      if (!activity.incomeRecordView.isLoaded())
        activity.incomeRecordView.loadRecords(false, true);
      else
        activity.incomeRecordView.loadRecords(false, false);
      activity.mySpaceView.stopLoading();
      activity.optionalView.stopLoading();
      break;
    case 3:
    	// Space data is fetched only once. After that, each visit just refreshes it.
    	if(!activity.mySpaceView.dataLoaded){
    		activity.mySpaceView.loadSpace(false, true, false);
    	}
    	activity.optionalView.stopLoading();
    	activity.mySpaceView.refreshAll();
    	break;
    default:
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
