/*
 * Dismisses the settings dialog when a press lands above or below popupLayout's vertical span.
 * Only Y is compared, so a press beside the layout but within its top and bottom keeps the dialog
 * open. DOWN is always consumed; other actions return false.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * popupWindow外部触摸事件
 */
final class PopupOutsideTouchListener implements View.OnTouchListener
{
    final StudyReportDetailActivity activity;

    private final LinearLayout popupLayout;

    PopupOutsideTouchListener(final StudyReportDetailActivity activity, LinearLayout popupLayout)
    {
        this.activity = activity;
        this.popupLayout = popupLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The event's Y is in the touched view's coordinates, and getTop and getBottom are in
            // popupLayout's parent's coordinates. For example, with the layout at 300 to 700, a
            // press at 750 dismisses and a press at 500 does not.
            if (event.getY() > popupLayout.getBottom() || event.getY() < popupLayout.getTop())
            {
                activity.settingsDialog.dismiss();
            }

            return true;
        }

        return false;
    }
}
