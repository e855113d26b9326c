/*
 * When a column header is clicked, shows a progress dialog and starts a new UsStockSortTask for
 * that column index and header view.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;
import android.widget.TextView;

final class UsStockSortClickListener implements android.view.View.OnClickListener {

    final UsStockThreeTypeActivity activity;
    private final int sortIndex;
    private final TextView sortView;

    UsStockSortClickListener(UsStockThreeTypeActivity usstockthreetypeactivity, int i, TextView textview) {
        activity = usstockthreetypeactivity;

        sortIndex = i;

        sortView = textview;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDialog("", "", false);
             // A new task runs on every click, and the dialog opened above is closed in the task's
             // onPostExecute.
             new UsStockSortTask(this, sortIndex, sortView).execute(new Void[0]);
    }
}
