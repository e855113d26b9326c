/*
 * Touch handler that holds only the host activity. On release it opens StudyReportActivity through
 * ActivityNav with a single "type" extra of "1" and a false flag.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportActivity;
import com.sy.shiye.st.util.ActivityNav;

final class StudyReportListTouchListener implements View.OnTouchListener {

    private final BaseActivity activity;

    StudyReportListTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

@Override
public final boolean onTouch(final View v, final MotionEvent event) {
    // True from down lets the up arrive. Only actions that are neither down nor up return false.
    boolean flag = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Keys and values are one-element parallel arrays, so "type" maps to "1".
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, StudyReportActivity.class), new String[]{"type"}, new String[]{"1"}, false);
        } else flag = false;
    }
    return flag;
}
}
