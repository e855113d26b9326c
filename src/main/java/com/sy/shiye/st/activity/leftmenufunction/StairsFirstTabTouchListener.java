/*
 * Handles a tap on the first tab of the stairs screen. On finger-up it hides the tab bar and sets
 * the all-messages title. If another mode was active, it also switches to mode 0, resets to page 1
 * and requests the talk list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class StairsFirstTabTouchListener implements View.OnTouchListener {
    final StairsActivity activity;

    StairsFirstTabTouchListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consuming ACTION_DOWN keeps the gesture's events coming, so ACTION_UP reaches the code
        // below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        activity.tabBar.setVisibility(View.GONE);
        activity.allMsgTab.setText(activity.getResources().getString(R.string.stairs_all_msg));
        // Tapping the tab that is already active only closes the bar; no request is sent.
        if (activity.listMode != 0) {
            activity.listMode = 0;
            activity.pageNum = 1;
            activity.requestTalkList(false, true);
        }
        return true;
    }
}
