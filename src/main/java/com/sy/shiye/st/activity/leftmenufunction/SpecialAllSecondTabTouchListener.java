/*
 * Handles a tap on the second tab of the special screen. On finger-up it hides the tab bar and
 * sets the company title. If mode 1 was not active, it also switches to mode 1, resets to page 1
 * and requests the user list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class SpecialAllSecondTabTouchListener implements View.OnTouchListener {
    final SpecialAllActivity activity;

    SpecialAllSecondTabTouchListener(SpecialAllActivity activity) {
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
        activity.allMsgTab.setText(activity.getResources().getString(R.string.special_company));
        // Tapping the tab that is already active only closes the bar; no request is sent.
        if (activity.listMode != 1) {
            activity.listMode = 1;
            activity.pageNum = 1;
            activity.requestUserList(false, true);
        }
        return true;
    }
}
