/*
 * Consumes every touch event on the income card's legend layout: each branch returns true, so
 * MOVE, CANCEL and any other action count as handled.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

final class LegendTouchListener implements View.OnTouchListener {

   LegendTouchListener(IncomeChartCard2 card) {
      this.card = card;
   }

   private final IncomeChartCard2 card;
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_MOVE){
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_CANCEL){
         return true;
      }
      return true;
   }

}
