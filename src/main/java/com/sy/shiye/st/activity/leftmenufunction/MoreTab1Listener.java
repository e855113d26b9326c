/*
 * Selects the first tab of AshareIndexMoreActivity and swaps the container content for
 * leftActionView. It mirrors MoreTab2Listener, and the two share tabIndex and the container to
 * track which page is shown.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class MoreTab1Listener implements View.OnClickListener {
    final AshareIndexMoreActivity activity;

    MoreTab1Listener(AshareIndexMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the tab that is already active does nothing.
        if (activity.tabIndex == 0) {
            return;
        }
        // The container is cleared before adding, so it holds only the selected tab's view.
        activity.container.removeAllViews();
        // Data is fetched only when the view has not loaded yet, so switching back does not reload
        // it.
        if (!activity.leftActionView.loaded) {
            activity.leftActionView.loadData(false, true);
        }
        activity.container.addView(activity.leftActionView.getView());
        activity.tabIndex = 0;
        // The selected tab's drawable is looked up by name through the skin helper. The unselected
        // tab gets a fixed drawable.
        activity.tab1View.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ashareindex_topbg01_p"));
        activity.tab1View.setTextColor(activity.getResources().getColor(2131427332));
        activity.tab2View.setBackgroundResource(R.drawable.attention_company_del_top_pop);
        activity.tab2View.setTextColor(activity.getResources().getColor(2131427690));
    }
}
