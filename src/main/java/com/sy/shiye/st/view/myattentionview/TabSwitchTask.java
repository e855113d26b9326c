/*
 * Background sort for a tab click. doInBackground chooses the direction, stores the tab in
 * sortState, sorts the view's companyList in place with TabRowComparator, and builds new
 * first-cell and value lists. onPostExecute runs on the UI thread: it updates the tab icons,
 * closes the progress dialog, copies the lists into the shared lists the adapter holds, and
 * reloads. Results travel through the sortedRows and sortedFirsts fields, not through the return
 * value.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TabSwitchTask extends AsyncTask {
    final TabClickListener owner;
    private final int index;
    private final List dataLists;
    private final List firstItems;
    private final TextView tabView;
    private List sortedRows;
    private List sortedFirsts;

    TabSwitchTask(TabClickListener tabClickListener, int i, List list, List list2, TextView textView) {
        this.owner = tabClickListener;
        this.index = i;
        this.dataLists = list;
        this.firstItems = list2;
        this.tabView = textView;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // a second click on the same tab flips the order
        if (this.owner.owner.view.sortState != this.index || this.owner.owner.view.ascending) {
            this.owner.owner.view.ascending = false;
        } else {
            this.owner.owner.view.ascending = true;
        }
        this.owner.owner.view.sortState = this.index;
        // This property asks java.util.Arrays for the legacy merge sort instead of TimSort, which
        // can throw on inconsistent comparisons.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(this.owner.owner.view.companyList, new TabRowComparator(this));
        // Builds the adapter rows from the sorted rows, splitting cell 0 from the rest as
        // CompanyListParser3 does; the adapter lists are replaced on the UI thread.
        List rows = new ArrayList();
        List firsts = new ArrayList();
        // This is the same split as in CompanyListParser3: cell 0 goes to firsts, and the
        // remaining cells become one values row.
        for (int i = 0; i < this.owner.owner.view.companyList.size(); i++) {
            List list = (List) this.owner.owner.view.companyList.get(i);
            List values = new ArrayList();
            for (int j = 0; j < list.size(); j++) {
                if (j == 0) {
                    firsts.add((String) list.get(j));
                } else {
                    values.add((String) list.get(j));
                }
            }
            rows.add(values);
        }
        // The results are kept in fields because onPostExecute gets only the null return value.
        this.sortedRows = rows;
        this.sortedFirsts = firsts;
        String str = "tabList2-----" + this.owner.owner.view.companyList.size();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        // The tab that sorted before goes back to the default icon before this tab becomes active.
        if (this.owner.owner.view.activeSortView != null) {
            this.owner.owner.view.activeSortView.setCompoundDrawables(null, null, this.owner.owner.view.defaultIcon, null);
        }
        this.owner.owner.view.activeSortView = this.tabView;
        // highIcon marks an ascending sort and lowIcon a descending one.
        if (this.owner.owner.view.ascending) {
            this.tabView.setCompoundDrawables(null, null, this.owner.owner.view.highIcon, null);
        } else {
            this.tabView.setCompoundDrawables(null, null, this.owner.owner.view.lowIcon, null);
        }
        this.owner.owner.view.mContext.dismissProgressDialog();
        // The shared lists are cleared and refilled rather than replaced, so the adapter and
        // TabBuilder keep valid references to them.
        this.dataLists.clear();
        this.dataLists.addAll(this.sortedRows);
        this.firstItems.clear();
        this.firstItems.addAll(this.sortedFirsts);
        if (this.owner.owner.view.companyAdapter != null) {
            this.owner.owner.view.companyAdapter.setDatas(this.dataLists);
            this.owner.owner.view.companyAdapter.setOneDatas(this.firstItems);
            this.owner.owner.view.companyAdapter.notifyDataSetChanged();
        }
        if (this.owner.owner.view.loader != null) {
            this.owner.owner.view.loader.setActive(false);
        }
        // The loader is set inactive again before reloadSorted, and isLoading is turned back on
        // last.
        this.owner.owner.view.reloadSorted();
        this.owner.owner.view.isLoading = true;
    }
}
