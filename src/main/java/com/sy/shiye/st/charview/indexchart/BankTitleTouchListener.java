/*
 * Consumes every touch on the bank panel's source text view by returning true for each event,
 * without acting on it.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class BankTitleTouchListener implements OnTouchListener {
    final BankChartPanel panel;

    BankTitleTouchListener(BankChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
