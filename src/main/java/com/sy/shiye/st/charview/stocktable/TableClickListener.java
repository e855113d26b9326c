/*
 * Handles taps on the scrollable stock grid: a tap on a data row stores that stock's details in
 * preferences and opens the main screen, and a tap that hits a column starts a TableSortTask on
 * it. The lists it holds are the loader's own objects, so a sort rewrites them in place and later
 * taps read the sorted order. Sort direction state lives on the StockBoardView.
 */
package com.sy.shiye.st.charview.stocktable;

import android.content.Intent;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.ClickStuff;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.List;

final class TableClickListener
    implements ClickStuff
{
    private final TableChartCanScroll chart;
    private final BaseActivity activity;
    private final List stockRows;
    private final List stockNames;
    private final List titleCells;
    private final List rowGroups;
    final StockBoardView owner;

    TableClickListener(StockBoardView stockboardview, TableChartCanScroll tablechartcanscroll, BaseActivity baseactivity, List list, List list1, List list2, List list3)
    {
        super();
        owner = stockboardview;
        chart = tablechartcanscroll;
        activity = baseactivity;
        stockRows = list;
        stockNames = list1;
        titleCells = list2;
        rowGroups = list3;
    }

    public final void dostuff(float f, float f1)
    {
        if(CommonUtils.isFastClick())
            return;
        // Row lookup uses cell width screenWidth / 3.5 and the data row count, which leaves out
        // the trailing names list.
        int i = chart.getTouchID(f, f1, (int)((double)activity.screenWidth / 3.5D), (int)(150F * AppConfig.getThirdScreenWidth()), -1 + stockRows.size());
        // screenWidth / 12 is integer division done before the 3.5 factor: 1080 gives 90, then
        // 315.
        int j = chart.getTouchColoumn(f, f1, (int)(activity.screenWidth / 12 * 3.5D), (int)(150F * AppConfig.getThirdScreenWidth()), -1 + ((List)stockRows.get(0)).size());
        (new StringBuilder("i -------")).append(i).append("----coloumn------").append(j).toString();
        // Row 0 is the header, so only rows 1 and up open a stock. Trailing cells are indexed from
        // the first row's length: orgid at size minus 7, code minus 6, trade minus 4, type minus
        // 3.
        if(i != -1 && i != 0)
        {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String)((List)stockRows.get(i)).get(-6 + ((List)stockRows.get(0)).size()));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String)stockNames.get(i));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String)((List)stockRows.get(i)).get(-7 + ((List)stockRows.get(0)).size()));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String)((List)stockRows.get(i)).get(-4 + ((List)stockRows.get(0)).size()));
            SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String)((List)stockRows.get(i)).get(-3 + ((List)stockRows.get(0)).size()));
            ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
        }
        if(j != -1)
        {
            // Clicking the same column again flips the sort direction
            if(owner.rowCount == j)
                owner.colCount = 1 + owner.colCount;
            else
                owner.colCount = 0;
            // rowCount holds the last clicked column and colCount its repeat count; even counts
            // set loaded false, giving descending order, odd set true. A new column restarts at 0,
            // so it sorts descending first, using cell index j minus 1.
            owner.rowCount = j;
            if(owner.colCount % 2 == 0)
                owner.loaded = false;
            else
                owner.loaded = true;
            (new TableSortTask(this, titleCells, rowGroups, activity, -1 + j, chart)).execute(new List[] {
                stockRows
            });
        }
    }

    public final void dostuff()
    {
    }
}
