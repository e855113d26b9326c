/*
 * Adds one view to a LinearLayout when run. TableBuilder posts one of these through a Handler to
 * place each name item in its container column.
 */
package com.sy.shiye.st.charview.chart;

import android.view.View;
import android.widget.LinearLayout;

final class AddViewRunnable implements Runnable {
   private final LinearLayout container;
   private final View view;
   final TableBuilder parent;

   AddViewRunnable(TableBuilder parent, LinearLayout container, View view) {
      this.parent = parent;
      this.container = container;
      this.view = view;
   }

   @Override
   public final void run() {
      this.container.addView(this.view);
   }
}
