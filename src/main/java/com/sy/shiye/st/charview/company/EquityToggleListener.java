/*
 * Flips series (1, 1) of the capital bar chart on each completed tap of the fourth legend button.
 * ACTION_DOWN is consumed with no action so ACTION_UP follows, and other actions return false. On
 * UP it swaps equityState between 2 (shown) and 1 (hidden), updates the image and redraws the
 * board.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class EquityToggleListener implements View.OnTouchListener {
   final CapitalChartView owner;
   private final ImageButton button;

   EquityToggleListener(CapitalChartView owner, ImageButton button) {
      this.owner = owner;
      this.button = button;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      boolean consumed = true;
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         ;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         // A tap before showChart has built barChart is consumed and changes nothing.
         if(this.owner.barChart == null)
            return true;
         if(this.owner.equityState == 1) {
            this.owner.equityState = 2;
            this.button.setImageResource(R.drawable.duigou_p);
            this.owner.barChart.setShowValues(1, 1, true);
         } else {
            this.owner.equityState = 1;
            this.button.setImageResource(R.drawable.duigou);
            this.owner.barChart.setShowValues(1, 1, false);
         }

         this.owner.board.postInvalidate();
      } else {
         consumed = false;
      }

      return consumed;
   }
}
