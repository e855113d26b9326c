package com.sy.shiye.st.charview.chart;

import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Attaches a filled table row to a TableLayout when run, so TableBuilder can post the attachment
 * to a Handler after that row's cells have been queued.
 */
final class AddRowRunnable implements Runnable {
   private final TableLayout table;
   private final TableRow row;
   final TableBuilder parent;

   AddRowRunnable(TableBuilder parent, TableLayout table, TableRow row) {
      this.parent = parent;
      this.table = table;
      this.row = row;
   }

   @Override
   public final void run() {
      // The row spans the table's full width, and its height wraps its content.
      this.table.addView(this.row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
   }
}
