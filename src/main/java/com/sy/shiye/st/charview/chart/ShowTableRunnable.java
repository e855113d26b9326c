/*
 * Carries the parsed rows from DataLoadTask to the UI thread. When run, it calls
 * StockTableView.buildTable with the StockTableView reached through the task's parent field,
 * together with the inflater, handler and page number.
 */
package com.sy.shiye.st.charview.chart;

import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

final class ShowTableRunnable implements Runnable {
   private final BaseActivity activity;
   private final LayoutInflater inflater;
   private final List list;
   private final Handler handler;
   private final int page;
   final DataLoadTask parent;

   ShowTableRunnable(DataLoadTask parent, BaseActivity activity, LayoutInflater inflater, List list, Handler handler, int page) {
      this.parent = parent;
      this.activity = activity;
      this.inflater = inflater;
      this.list = list;
      this.handler = handler;
      this.page = page;
   }

   @Override
   public final void run() {
      // The list holds the value rows followed by the name list, in the order DataLoadTask
      // produced them.
      StockTableView.buildTable(this.parent.parent, this.activity, this.inflater, this.list, this.handler, this.page);
   }
}
