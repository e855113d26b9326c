/*
 * Switches the visible tab of a TabbedChartCard on touch release. It shows the overview or a
 * cached tab view, or asks the card to load a tab that has none yet, then moves the highlight from
 * the old tab to the new one.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabTouchListener2 implements View.OnTouchListener {
   private final int tabIndex;
   private final int period;

   TabTouchListener2(TabbedChartCard card, int tabIndex, int period) {
      this.card = card;
      this.tabIndex = tabIndex;
      this.period = period;
   }

   private final TabbedChartCard card;
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP here.
      if(event.getAction() == MotionEvent.ACTION_DOWN){
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_UP){
         // Tapping the tab already selected changes nothing.
         if(card.selectedTab == tabIndex){
            return false;
         }else{
            // The container is cleared first. For an uncached tab it stays empty until
            // TabDataCallback3 adds the loaded view.
            card.container.removeAllViews();
            switch (tabIndex) {
            case 0:
               card.container.addView(card.overviewList.getView());
               break;
            case 1:
               // The field stays null until the reply arrives, so selecting this tab again before
               // then sends another request.
               if(card.tab1List == null){
                  card.loadTab(1, period);
               }else{
                  card.container.addView(card.tab1List.getView());
               }
               break;
            case 2:
               if(card.tab2List == null){
                  card.loadTab(2, period);
               }else{
                  card.container.addView(card.tab2List.getView());
               }
               break;
            case 3:
               if(card.tab3List == null){
                  card.loadTab(3, period);
               }else{
                  card.container.addView(card.tab3List.getView());
               }
               break;
            }
            card.tabViews[tabIndex].setTextColor(ChartUtils.getSkinColorId(card.activity, "_ipo_ps_toptc"));
            card.tabViews[tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(card.activity, "_val_chart_tabtvbg_p"));
            // The old tab is restyled before selectedTab is overwritten, since that field is the
            // only record of which tab was highlighted.
            card.tabViews[card.selectedTab].setTextColor(card.activity.getResources().getColor(R.color.val_787877));
            card.tabViews[card.selectedTab].setBackgroundResource(R.drawable.val_tab_blank_bg);
            // Set synchronously right after loadTab, so a later TabDataCallback3 compares against
            // this new value.
            card.selectedTab = tabIndex;
            return true;
         }
      }
      return false;
   }

}
