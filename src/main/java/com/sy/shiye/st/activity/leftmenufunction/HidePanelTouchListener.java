/*
 * Collapses the header panel as soon as a finger touches the attached view, and restores the
 * title's plain rectangle background as ToggleClickListener does when collapsing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

/**
 * 按下时收起头部面板
 */
final class HidePanelTouchListener implements View.OnTouchListener
{
    final SpecialNextActivity activity;

    HidePanelTouchListener(final SpecialNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Consuming DOWN claims the rest of the gesture. Other actions return false and get
        // default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.headerView.setVisibility(View.GONE);
            activity.titleText.setBackgroundResource(R.drawable.rectangle);
            return true;
        }

        return false;
    }
}
