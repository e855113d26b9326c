/*
 * Returns true for every touch on the legend row, so the gesture is consumed there instead of
 * passing on to parent views.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchConsumer implements View.OnTouchListener {
   final CapitalChartView owner;

   LayoutTouchConsumer(CapitalChartView owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      return true;
   }
}
