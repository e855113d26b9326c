/*
 * Touch handler in NewViewActivity that switches the list to tab 1 when a finger lifts.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class OneTabTouchListener implements View.OnTouchListener {
    final NewViewActivity activity;

    OneTabTouchListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN is consumed so ACTION_UP of the same gesture arrives here. Other actions
        // return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        activity.headerView.setVisibility(View.GONE);
        // The header closes and allTabText shows the usefulmsg string even when tab 1 is already
        // active.
        activity.allTabText.setText(activity.getResources().getString(R.string.usefulmsg));
        // Reloading happens only on a real switch, from page 1 with both flags true.
        if (activity.tabIndex != 1) {
            activity.tabIndex = 1;
            activity.pageNum = 1;
            activity.loadOtherList(true, true);
        }
        return true;
    }
}
