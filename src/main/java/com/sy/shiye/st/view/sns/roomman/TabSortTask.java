/*
 * Sorts the view's shared items by the clicked tab's column off the UI thread, then pushes the
 * result into the adapter. doInBackground flips or resets the sort direction and sorts with
 * RateComparator. It then splits each row into its first value and the remaining values, stored in
 * task-local lists. onPostExecute moves the arrow icons to the clicked tab and replaces the
 * contents of the lists it was given with the sorted ones. It then feeds those lists to the
 * adapter, pauses the loader, refreshes the view and sets needsRefresh back to true.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TabSortTask extends AsyncTask {

    final TabClickListener clickListener;
    private final int index;
    private final List detailLists;
    private final List firstColumnValues;
    private final TextView tabView;
    /**
     * Filled only in doInBackground and read only in onPostExecute, so the caller's lists are
     * changed only on the UI thread.
     */
    private final List sortedDetails = new ArrayList();
    private final List sortedFirstValues = new ArrayList();

    TabSortTask(TabClickListener clickListener, int index, List detailLists,
                List firstColumnValues, TextView tabView) {
        this.clickListener = clickListener;
        this.index = index;
        this.detailLists = detailLists;
        this.firstColumnValues = firstColumnValues;
        this.tabView = tabView;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Clicking the same tab again flips the sort direction
        if (this.clickListener.runnable.view.selectedIndex == this.index && !this.clickListener.runnable.view.sortAscending) {
            this.clickListener.runnable.view.sortAscending = true;
        } else {
            this.clickListener.runnable.view.sortAscending = false;
        }
        this.clickListener.runnable.view.selectedIndex = this.index;
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Sorts items in place, so the view's row order changes before onPostExecute runs;
        // selectedIndex and sortAscending must already be set because RateComparator reads them.
        Collections.sort(this.clickListener.runnable.view.items, new RateComparator(this));
        // Column 0 goes to sortedFirstValues and the rest becomes one detail row per company; the
        // adapter's lists are refilled from these on the UI thread.
        for (int i = 0; i < this.clickListener.runnable.view.items.size(); ++i) {
            List row = (List) this.clickListener.runnable.view.items.get(i);
            ArrayList names = new ArrayList();
            for (int j = 0; j < row.size(); ++j) {
                if (j == 0) {
                    sortedFirstValues.add((String) row.get(j));
                    continue;
                }
                names.add((String) row.get(j));
            }
            sortedDetails.add(names);
        }
        String str = "tabList2-----" + this.clickListener.runnable.view.items.size();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        // The previously selected tab gets the plain arrow back before the clicked tab becomes the
        // selected one.
        if (this.clickListener.runnable.view.selectedView != null) {
            this.clickListener.runnable.view.selectedView.setCompoundDrawables(null, null, this.clickListener.runnable.view.arrowIcon, null);
        }
        this.clickListener.runnable.view.selectedView = tabView;
        if (this.clickListener.runnable.view.sortAscending) {
            tabView.setCompoundDrawables(null, null, this.clickListener.runnable.view.highIcon, null);
        } else {
            tabView.setCompoundDrawables(null, null, this.clickListener.runnable.view.lowIcon, null);
        }
        this.clickListener.runnable.view.mContext.dismissProgressDialog();
        // The caller's lists are cleared and refilled rather than replaced. The TabViewBuilder and
        // every TabClickListener that share them therefore see the current order on the next
        // click.
        detailLists.clear();
        detailLists.addAll(sortedDetails);
        firstColumnValues.clear();
        firstColumnValues.addAll(sortedFirstValues);
        if (this.clickListener.runnable.view.adapter != null) {
            this.clickListener.runnable.view.adapter.setDatas(detailLists);
            this.clickListener.runnable.view.adapter.setOneDatas(firstColumnValues);
            this.clickListener.runnable.view.adapter.notifyDataSetChanged();
        }
        if (this.clickListener.runnable.view.loader != null) {
            this.clickListener.runnable.view.loader.setActive(false);
        }
        this.clickListener.runnable.view.refreshAll();
        // Restored last, after the adapter holds the sorted data, so from here on CompanyTabParser
        // may re-sort with new results.
        this.clickListener.runnable.view.needsRefresh = true;
    }
}
