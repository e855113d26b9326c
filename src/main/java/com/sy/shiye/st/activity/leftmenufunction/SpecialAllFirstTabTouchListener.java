/*
 * Handles a tap on the first tab of the special screen. On finger-up it hides the tab bar and sets
 * the title to the all-list label. If another mode was active, it also switches to mode 0, resets
 * to page 1 and requests the all list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class SpecialAllFirstTabTouchListener implements View.OnTouchListener {
    final SpecialAllActivity activity;

    SpecialAllFirstTabTouchListener(SpecialAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consuming ACTION_DOWN keeps later events of the gesture coming to this view, so the
        // ACTION_UP below arrives.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        activity.tabBar.setVisibility(View.GONE);
        activity.allMsgTab.setText(activity.getResources().getString(R.string.special_all_msg));
        // Tapping the tab that is already active only closes the bar; no request is sent.
        if (activity.listMode != 0) {
            activity.listMode = 0;
            activity.pageNum = 1;
            activity.requestAllList(false, true);
        }
        return true;
    }
}
