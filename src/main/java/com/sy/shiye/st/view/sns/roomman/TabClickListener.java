/*
 * Starts a sort of the optional list when a header tab is clicked. It stops loading and clears
 * needsRefresh, so incoming results do not re-sort items meanwhile. It then shows a progress
 * dialog, pauses the loader and launches a TabSortTask for this tab's index, which restores the
 * flag when done.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class TabClickListener implements View.OnClickListener {

    /**
     * The TabViewBuilder that created this tab; its view field is the shared optional view.
     */
    final TabViewBuilder runnable;
    private final int index;
    private final List detailLists;
    private final List firstColumnValues;
    private final TextView tabView;

    TabClickListener(TabViewBuilder runnable, int index, List detailLists,
                     List firstColumnValues, TextView tabView) {
        this.runnable = runnable;
        this.index = index;
        this.detailLists = detailLists;
        this.firstColumnValues = firstColumnValues;
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View v) {
        this.runnable.view.stopLoading();
        this.runnable.view.needsRefresh = false;
        this.runnable.view.mContext.showProgressDialog("", "", false);
        if (this.runnable.view.loader != null) {
            this.runnable.view.loader.setActive(false);
        }
        String logMessage = "==================     tv.setonClick    =================" + this.runnable.view.selectedIndex + "===========" + this.runnable.view.items.size();
        new TabSortTask(this, index, detailLists, firstColumnValues, tabView).execute(new Void[0]);
    }
}
