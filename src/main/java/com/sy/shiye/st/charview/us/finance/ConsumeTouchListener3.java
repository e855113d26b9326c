/*
 * Swallows touches for a view of a CashDebtChartPanel: onTouch answers true for every event and
 * acts on none, so the view's own click handling never runs.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes every touch event it receives.
 */
final class ConsumeTouchListener3 implements OnTouchListener
{
	final CashDebtChartPanel owner;
	
    ConsumeTouchListener3(CashDebtChartPanel owner)
    {
    	this.owner = owner;
    }

    @Override
    public boolean onTouch (final View view, final MotionEvent event)
    {
        return true;
    }
}
