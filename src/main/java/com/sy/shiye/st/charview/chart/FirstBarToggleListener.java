/*
 * Toggles the value labels of the first bar series when its legend button is released.
 * firstBarState flips between 2 (labels shown, pressed image) and 1 (labels hidden, plain image),
 * and the chart redraws each time. ACTION_DOWN is consumed without any change, and actions other
 * than DOWN and UP are reported as unhandled.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class FirstBarToggleListener implements View.OnTouchListener {
   private final ImageButton button;
   final YieldChartView parent;

   FirstBarToggleListener(YieldChartView parent, ImageButton button) {
      this.parent = parent;
      this.button = button;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = true;
      if(event.getAction() != MotionEvent.ACTION_DOWN) {
         if(event.getAction() == MotionEvent.ACTION_UP) {
            // Any state other than 1 counts as shown, so the first release from the starting value
            // 2 hides the labels of series 0.
            if(this.parent.firstBarState == 1) {
               this.parent.firstBarState = 2;
               this.button.setImageResource(R.drawable.duigou_p);
               this.parent.barChart.setShowLabelByIndex(0, true);
            } else {
               this.parent.firstBarState = 1;
               this.button.setImageResource(R.drawable.duigou);
               this.parent.barChart.setShowLabelByIndex(0, false);
            }

            // Both the board and the enclosing view are invalidated so the chart redraws with the
            // new label setting.
            this.parent.board.postInvalidate();
            this.parent.view.postInvalidate();
         } else {
            handled = false;
         }
      }

      return handled;
   }
}
