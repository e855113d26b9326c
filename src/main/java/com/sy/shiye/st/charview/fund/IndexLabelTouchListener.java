/*
 * Toggles point labels on the index line of an IncomeChartCard2 each time its legend button is
 * released, swapping the button icon and redrawing the board and card.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IndexLabelTouchListener implements View.OnTouchListener {
   private final ImageButton button;

   IndexLabelTouchListener(IncomeChartCard2 card, ImageButton button) {
      this.card = card;
      this.button = button;
   }

   private final IncomeChartCard2 card;
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP here.
      if(event.getAction() == MotionEvent.ACTION_DOWN){
         return true;
      }
      if(event.getAction() == MotionEvent.ACTION_UP){
         // The card starts at 1 with the select icon, so the first tap moves to 2, switches to the
         // unselect icon and shows labels.
         if(card.indexSelected == 1){
            card.indexSelected = 2;
            button.setImageResource(R.drawable.val_label_unselect);
            // The chart is null until ChartDataLoadTask2 finishes; the state and icon still flip
            // before then.
            if (card.indexChart != null){
               card.indexChart.setShowLabel(true);
            }
         }else{
            card.indexSelected = 1;
            button.setImageResource(R.drawable.val_label_select);
            if (card.indexChart != null){
               card.indexChart.setShowLabel(false);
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
