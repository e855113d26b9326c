/*
 * On a tab click, cancels the current load, clears isLoading, shows a progress dialog, and makes
 * the loader inactive. It then starts a TabSwitchTask that sorts companyList by this tab's column
 * off the UI thread, passing on the list references from TabBuilder so the task can refill them.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class TabClickListener implements View.OnClickListener {
    final TabBuilder owner;
    private final int index;
    private final List dataLists;
    private final List firstItems;
    private final TextView tabView;

    TabClickListener(TabBuilder tabBuilder, int i, List list, List list2, TextView textView) {
        this.owner = tabBuilder;
        this.index = i;
        this.dataLists = list;
        this.firstItems = list2;
        this.tabView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Loading is stopped before the task starts; TabSwitchTask sets isLoading back to true
        // when it finishes.
        this.owner.view.cancelLoad();
        this.owner.view.isLoading = false;
        this.owner.view.mContext.showProgressDialog("", "", false);
        if (this.owner.view.loader != null) {
            this.owner.view.loader.setActive(false);
        }
        String str = "==================     tv.setonClick    =================" + this.owner.view.sortState + "===========" + this.owner.view.companyList.size();
        new TabSwitchTask(this, this.index, this.dataLists, this.firstItems, this.tabView).execute(new Void[0]);
    }
}
