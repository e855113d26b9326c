/*
 * Opens the detail screen for a table row when its name cell is clicked. It writes the row's name
 * and its last two values into the STOCK_INFO preferences as STOCK_NAME, STOCK_CODE and
 * STOCK_TYPE, then starts USMainActivity with a custom transition.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class StockDetailClickListener
    implements android.view.View.OnClickListener
{

    StockDetailClickListener(ContrastView contrastview, int i, int j, int k, BaseActivity baseactivity, List list, List list1, int l)
    {
        view = contrastview;
        row = i;
        lastRow = j;
        index = k;
        activity = baseactivity;
        rowValues = list;
        rows = list1;
        columnCount = l;
    }

    public final void onClick(View view)
    {
        // No action is taken when the index passed through ContrastView's constructor is 3.
        if(row != lastRow && index != 3)
        {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)rowValues.get(row));
            // A row's values end with the two entries not shown as cells: column columnCount - 2
            // is stored as the code and columnCount - 1 as the type.
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)((List)rows.get(row)).get(columnCount - 2));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)((List)rows.get(row)).get(columnCount - 1));
            Intent intent = new Intent(activity, USMainActivity.class);
            ActivityNav.startActivity(activity, intent, false);
            // Called right after starting the activity so that the given enter and exit animations
            // apply to this switch.
            activity.overridePendingTransition(0x7f040009, 0x7f040005);
        }
    }

    final ContrastView view;
    private final int row;
    private final int lastRow;
    private final int index;
    private final BaseActivity activity;
    private final List rowValues;
    private final List rows;
    private final int columnCount;
}
