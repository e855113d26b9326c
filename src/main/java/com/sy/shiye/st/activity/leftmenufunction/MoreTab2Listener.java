/*
 * Selects the second tab of AshareIndexMoreActivity. Like MoreTab1Listener, it skips work when the
 * tab is already active, clears the container, loads data only if needed, shows the view, sets
 * tabIndex to 1 and swaps the header styles.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.view.leftactionview.ShareReportSecondView;

final class MoreTab2Listener implements View.OnClickListener {
    final AshareIndexMoreActivity activity;

    MoreTab2Listener(AshareIndexMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.tabIndex == 1) {
            return;
        }
        activity.container.removeAllViews();
        // The ShareReportSecondView is created on the first selection with the activity's handler
        // and loads at once. Later taps reuse the same instance, so loaded data survives tab
        // switches.
        if (activity.leftActionState == null) {
            activity.leftActionState = new ShareReportSecondView(activity, activity.handler);
            activity.leftActionState.loadData(false, true);
        } else if (!activity.leftActionState.loaded) {
            activity.leftActionState.loadData(false, true);
        }
        activity.container.addView(activity.leftActionState.getView());
        activity.tabIndex = 1;
        activity.tab2View.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_ashareindex_topbg02_p"));
        activity.tab2View.setTextColor(activity.getResources().getColor(2131427332));
        activity.tab1View.setBackgroundResource(R.drawable.ashareindex_topbg01);
        activity.tab1View.setTextColor(activity.getResources().getColor(2131427690));
    }
}
