/*
 * Toggles point labels on the cumulative-rate line of an IncomeChartCard2 each time its legend
 * button is released, swapping the button icon and redrawing the board and card.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CumulativeLabelTouchListener implements View.OnTouchListener {
   private final ImageButton button;

   CumulativeLabelTouchListener(IncomeChartCard2 card, ImageButton button) {
      this.card = card;
      this.button = button;
   }

   private final IncomeChartCard2 card;
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP to this
      // listener.
      if(event.getAction() == MotionEvent.ACTION_DOWN){
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_UP){
         // State 2 means labels shown with the unselect icon and state 1 means labels hidden with
         // the select icon; the card starts at 2. Example: the first tap moves 2 to 1 and hides
         // the labels.
         if(card.cumulativeSelected == 1){
            card.cumulativeSelected = 2;
            button.setImageResource(R.drawable.val_label_unselect);
            // The chart is null until ChartDataLoadTask2 finishes; the state and icon still flip
            // before then.
            if (card.cumulativeChart != null){
               card.cumulativeChart.setShowLabel(true);
            }
         }else{
            card.cumulativeSelected = 1;
            button.setImageResource(R.drawable.val_label_select);
            if (card.cumulativeChart != null){
               card.cumulativeChart.setShowLabel(false);
            }
         }
         card.chartBoard.postInvalidate();
         card.view.postInvalidate();
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_MOVE){
         return false;
      }
      if(event.getAction() == MotionEvent.ACTION_CANCEL){
         return false;
      }
      return false;
   }

}
