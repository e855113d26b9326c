/*
 * Builds a two-part stock table. For each entry in items it inflates a name cell for the left
 * column and a TableRow of value cells for the grid. Name cells go into container through
 * AddViewRunnable at once. Value cells go into their row through AddCellRunnable, and the row goes
 * into table through AddRowRunnable, both after 100 ms on the handler. Each value TextView is also
 * stored in cells[rowIndex][column] for later access. Row 0 is styled as a header, and later rows
 * alternate between two backgrounds.
 */
package com.sy.shiye.st.charview.chart;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

final class TableBuilder implements Runnable {
   private final List items;
   private final LayoutInflater inflater;
   private final LinearLayout.LayoutParams itemParams;
   private final LinearLayout.LayoutParams rowParams;
   private final BaseActivity activity;
   private final Handler handler;
   private final List rows;
   private final TextView[][] cells;
   private final int layoutMode;
   private final TableRow.LayoutParams cellParams;
   private final TableRow.LayoutParams lastCellParams;
   private final LinearLayout container;
   private final TableLayout table;
   final StockTableView parent;

   TableBuilder(StockTableView parent, List items, LayoutInflater inflater, LinearLayout.LayoutParams itemParams, LinearLayout.LayoutParams rowParams, BaseActivity activity, Handler handler, List rows, TextView[][] cells, int layoutMode, TableRow.LayoutParams cellParams, TableRow.LayoutParams lastCellParams, LinearLayout container, TableLayout table) {
      this.parent = parent;
      this.items = items;
      this.inflater = inflater;
      this.itemParams = itemParams;
      this.rowParams = rowParams;
      this.activity = activity;
      this.handler = handler;
      this.rows = rows;
      this.cells = cells;
      this.layoutMode = layoutMode;
      this.cellParams = cellParams;
      this.lastCellParams = lastCellParams;
      this.container = container;
      this.table = table;
   }

   @Override
   public final void run() {
      // items and rows are indexed together, so rows must have an entry at every index below
      // items.size().
      for(int rowIndex = 0; rowIndex < this.items.size(); ++rowIndex) {
         View itemView = this.inflater.inflate(R.layout.valuetiontableitem, null);
         TextView itemText = (TextView)itemView.findViewById(2131165368);
         itemText.setLayoutParams(this.itemParams);
         itemText.setPadding(2, 0, 2, 0);
         itemText.setGravity(Gravity.CENTER);
         itemView.setLayoutParams(this.rowParams);
         // The header name cell uses the header background and text colour and is fixed at exactly
         // three lines.
         if(rowIndex == 0) {
            itemText.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg01"));
            itemText.setTextColor(this.activity.getResources().getColor(2131427330));
            itemText.setMinLines(3);
            itemText.setMaxLines(3);
         } else {
            // Odd rows use a fixed drawable and even rows a skin drawable, which gives stripes:
            // rows 1 and 3 fixed, row 2 skinned.
            if(rowIndex % 2 != 0) {
               itemText.setBackgroundResource(R.drawable.middle_ls_itembg02);
            } else {
               itemText.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg03"));
            }

            itemText.setTextColor(this.activity.getResources().getColor(2131427842));
         }

         itemText.setText((CharSequence)this.items.get(rowIndex));
         // Posted with no delay, so the name items are queued ahead of the delayed cell and row
         // additions.
         this.handler.post(new AddViewRunnable(this, this.container, itemView));
         TableRow tableRow = new TableRow(this.activity);

         // the trailing six columns carry stock metadata and are not displayed
         for(int column = 0; column < ((List)this.rows.get(0)).size() - 6; ++column) {
            // The column count comes from row 0 for every row, so each later row must have at
            // least that many entries minus six. With a 10-entry header, columns 0 to 3 are shown.
            View cellView = this.inflater.inflate(R.layout.valuetiontableitem, null);
            TextView cellText = (TextView)cellView.findViewById(2131165368);
            // cells must be at least items.size() rows by (row 0 size - 6) columns.
            this.cells[rowIndex][column] = cellText;
            cellText.setGravity(Gravity.CENTER);
            if(rowIndex == 0) {
               cellText.setText((CharSequence)((List)this.rows.get(rowIndex)).get(column));
               cellText.setTextColor(this.activity.getResources().getColor(2131427330));
               cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg01"));
            } else {
               if(rowIndex % 2 != 0) {
                  cellView.setBackgroundResource(R.drawable.middle_ls_itembg02);
               } else {
                  cellView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_middle_ls_itembg03"));
               }

               cellText.setTextColor(this.activity.getResources().getColor(2131427454));
               if(rowIndex != this.items.size()) {
                  cellText.setText((CharSequence)((List)this.rows.get(rowIndex)).get(column));
               }

               cellText.setEllipsize(TextUtils.TruncateAt.END);
               cellText.setSingleLine(true);
               // The listener is set on the row's name cell once per column, so each one replaces
               // the last. The header's name cell gets none.
               itemText.setOnClickListener(new RowClickListener(this, rowIndex, this.items, this.activity, this.rows));
            }

            // In layout mode 1, the last two shown columns use lastCellParams and may wrap to two
            // lines. These are row 0 size - 7 and - 8, so with a 10-entry header they are columns
            // 3 and 2.
            if(this.layoutMode == 1 && (column == ((List)this.rows.get(0)).size() - 7 || column == ((List)this.rows.get(0)).size() - 8)) {
               cellView.setLayoutParams(this.lastCellParams);
               cellText.setSingleLine(false);
               cellText.setMaxLines(2);
               cellText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
               cellView.setLayoutParams(this.cellParams);
            }

            // Cells are posted before their row with the same 100 ms delay. On the handler's
            // queue, each row is therefore filled before it is attached to the table.
            this.handler.postDelayed(new AddCellRunnable(this, tableRow, cellView), 100L);
         }

         this.handler.postDelayed(new AddRowRunnable(this, this.table, tableRow), 100L);
      }

   }
}
