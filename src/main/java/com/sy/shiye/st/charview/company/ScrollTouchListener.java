/*
 * Makes every touch on the table's scroll view ask its parent not to intercept, then returns false
 * so the scroll view still handles the event itself.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
   final ManagementTablePanel panel;

   ScrollTouchListener(ManagementTablePanel panel) {
      this.panel = panel;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      v.getParent().requestDisallowInterceptTouchEvent(true);
      return false;
   }
}
