/*
 * Appends one prepared cell view to a table row when run, so TableBuilder can queue the addition
 * on a Handler rather than add it at once.
 */
package com.sy.shiye.st.charview.chart;

import android.view.View;
import android.widget.TableRow;

final class AddCellRunnable implements Runnable {
   private final TableRow row;
   private final View cell;
   final TableBuilder parent;

   AddCellRunnable(TableBuilder parent, TableRow row, View cell) {
      this.parent = parent;
      this.row = row;
      this.cell = cell;
   }

   @Override
   public final void run() {
      this.row.addView(this.cell);
   }
}
