/*
 * Sorts the stock table by one column off the UI thread, then rewrites the existing title and row
 * cells in the new order. sortRows works on the loader's own row list, lifting out the header row
 * and names list, tying each name to its row for the sort and putting both back in the same shape.
 * onPostExecute relabels cells by position and moves the sort icon to the new column.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.TableRowCell;
import com.obbenor.datalib.TableTitleCell;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;

import java.util.Collections;
import java.util.List;

final class TableSortTask extends AsyncTask
{
    private final List titleCells;
    private final List rowGroups;
    private final BaseActivity activity;
    private final int sortColumn;
    private final TableChartCanScroll chart;
    final TableClickListener owner;

    TableSortTask(TableClickListener tableclicklistener, List list, List list1, BaseActivity baseactivity, int i, TableChartCanScroll tablechartcanscroll)
    {
        super();
        owner = tableclicklistener;
        titleCells = list;
        rowGroups = list1;
        activity = baseactivity;
        sortColumn = i;
        chart = tablechartcanscroll;
    }

    protected final Object doInBackground(Object list[])
    {
        return sortRows((List[])list);
    }

    protected final void onPostExecute(Object result)
    {
        List afterSort = (List)result;
        // A null result from a failed sort throws inside this try and is only printed, leaving the
        // cells as they were.
        try {
            for (int i = 0; i < titleCells.size(); i++)
            {
                ((TableTitleCell)titleCells.get(i)).setLabel((String)((List)afterSort.get(afterSort.size() - 1)).get(i));
                if(i != 0)
                    ((TableTitleCell)titleCells.get(i)).setSlabel((String)((List)afterSort.get(i)).get(-6 + ((List)afterSort.get(0)).size()));
            }

            owner.owner.board.setLeftTitleCells(titleCells);
            for (int i = 0; i < rowGroups.size(); i++)
            {
                List tempList = (List)rowGroups.get(i);
                for(int l1 = 0; l1 < tempList.size(); l1++)
                    ((TableRowCell)tempList.get(l1)).setLabel((String)((List)afterSort.get(i)).get(l1));

            }

            ((TableRowCell)((List)rowGroups.get(0)).get(owner.owner.tabIndex)).setBitmap(BitmapUtil2.readBitmap(activity, R.drawable.high_low_pr));
            // The previous sort column's header went back to the neutral icon above; the new one
            // shows _high_pr when loaded is true and _low_pr otherwise.
            if(owner.owner.loaded)
               ((TableRowCell)((List)rowGroups.get(0)).get(sortColumn)).setBitmap(BitmapUtil2.readBitmap(activity, ChartUtils.getSkinDrawableId(activity, "_high_pr")));
            else
                ((TableRowCell)((List)rowGroups.get(0)).get(sortColumn)).setBitmap(BitmapUtil2.readBitmap(activity, ChartUtils.getSkinDrawableId(activity, "_low_pr")));
            // Saved so the next sort can reset this column's icon.
            owner.owner.tabIndex = sortColumn;
            chart.setTableRows(rowGroups);
            chart.postInvalidateDelayed(100L);
            owner.owner.board.postInvalidateDelayed(100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List sortRows(List alist[])
    {
        List list = null;
        try {
            list = alist[0];
            List afterSort = list;
            // temp is the names list and temp2 the header row; both come out so only data rows are
            // sorted.
            List temp = (List)list.get(list.size() - 1);
            List temp2 = (List)afterSort.get(0);
            afterSort.remove(afterSort.size() - 1);
            afterSort.remove(0);
            // Append each row's name so it moves with the row while sorting
            for(int i = 0; i < afterSort.size(); i++)
                ((List)afterSort.get(i)).add((String)temp.get(i + 1));
            // Each name came from temp index i + 1, since index 0 is the header's; as its row's
            // last cell it travels with the row through the sort.
            Collections.sort(afterSort, new RowComparator2(this, sortColumn));
            // The header's name slot becomes a fixed label, then each name is popped off its row's
            // end, so the names return in sorted order.
            temp.clear();
            temp.add("\u516C\u53F8\u7B80\u79F0");
            for(int j1 = 0; j1 < afterSort.size(); j1++)
            {
                temp.add((String)((List)afterSort.get(j1)).get(-1 + ((List)afterSort.get(j1)).size()));
                ((List)afterSort.get(j1)).remove(-1 + ((List)afterSort.get(j1)).size());
            }

            // Header at the front and names at the end restore the shape the loader built.
            afterSort.add(0, temp2);
            afterSort.add(temp);
            list = afterSort;
        } catch (Exception e) {
            // Null is returned, though the header and names may already be removed from the shared
            // list.
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
