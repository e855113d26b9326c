/*
 * Handles a click on a name item in the stock table. It writes the chosen stock's code, name, org
 * id, trade and type into the STOCK_INFO preferences and then opens MainActivity. The metadata
 * fields sit at fixed offsets from the end of each value row, and those offsets are measured from
 * the length of row 0.
 */
package com.sy.shiye.st.charview.chart;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class RowClickListener implements View.OnClickListener {
   private final int index;
   private final List names;
   private final BaseActivity activity;
   private final List rows;
   final TableBuilder parent;

   RowClickListener(TableBuilder parent, int index, List names, BaseActivity activity, List rows) {
      this.parent = parent;
      this.index = index;
      this.names = names;
      this.activity = activity;
      this.rows = rows;
   }

   @Override
   public final void onClick(View view) {
      // An index equal to the size of the name list matches no name, so the click does nothing.
      if(this.index != this.names.size()) {
         // Offsets count back from the size of the header row. With rows of 10 entries, the code
         // is at index 5, the org id at 4, the trade at 7 and the type at 8. Every row is read as
         // if it had the header's length.
         SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)((List)this.rows.get(this.index)).get(((List)this.rows.get(0)).size() - 5));
         SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)this.names.get(this.index));
         SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)((List)this.rows.get(this.index)).get(((List)this.rows.get(0)).size() - 6));
         SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)((List)this.rows.get(this.index)).get(((List)this.rows.get(0)).size() - 3));
         SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)((List)this.rows.get(this.index)).get(((List)this.rows.get(0)).size() - 2));
         ActivityNav.startActivity(this.activity, new Intent(this.activity, MainActivity.class), false);
         // Applies the activity transition animations right after the start request, which is
         // where overridePendingTransition takes effect.
         this.activity.overridePendingTransition(2130968585, 2130968581);
      }

   }
}
