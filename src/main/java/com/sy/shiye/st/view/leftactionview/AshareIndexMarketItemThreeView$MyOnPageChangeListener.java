package com.sy.shiye.st.view.leftactionview;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class AshareIndexMarketItemThreeView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
   final AshareIndexMarketItemThreeView view;

   public AshareIndexMarketItemThreeView$MyOnPageChangeListener(AshareIndexMarketItemThreeView view) {
      this.view = view;
   }

   public void onPageScrollStateChanged(int state) {
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   /**
    * Highlights the new tab and resets the previous one. It then requests data with changeFlag set
    * to position + 1, so "1" to "4".
    */
   public void onPageSelected(int position) {
      switch(position) {
      case 0:
         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1_p"));
         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
         this.view.tabButtons[0].setTextColor(this.view.activity.getResources().getColor(2131427330));
         // selectedIndex still holds the previous tab here, so this line resets its text color.
         // For example, moving from 0 to 2 gives tab 2 the selected color and tab 0 the unselected
         // color. If the same position is selected again, this line overwrites the one above.
         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
         this.view.loadChangeData("1");
         break;
      case 1:
         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2_p"));
         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
         this.view.tabButtons[1].setTextColor(this.view.activity.getResources().getColor(2131427330));
         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
         this.view.loadChangeData("2");
         break;
      case 2:
         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2_p"));
         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3"));
         this.view.tabButtons[2].setTextColor(this.view.activity.getResources().getColor(2131427330));
         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
         this.view.loadChangeData("3");
         break;
      case 3:
         this.view.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn3_p"));
         this.view.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn1"));
         this.view.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn4"));
         this.view.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.view.activity, "_as_market_btn2"));
         this.view.tabButtons[3].setTextColor(this.view.activity.getResources().getColor(2131427330));
         this.view.tabButtons[this.view.selectedIndex].setTextColor(this.view.activity.getResources().getColor(2131427754));
         this.view.loadChangeData("4");
      }

      // This must stay after the switch so the cases above see the previous index. Positions
      // outside 0 to 3 change no tab, but they are still stored.
      this.view.selectedIndex = position;
   }
}
