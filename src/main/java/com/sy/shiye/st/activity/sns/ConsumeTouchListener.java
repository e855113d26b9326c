/*
 * Touch listener for SNSMainActivity that returns true for every event, so each touch on the view
 * it is set on counts as handled.
 */
package com.sy.shiye.st.activity.sns;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
    implements View.OnTouchListener
{
    final SNSMainActivity activity;

    ConsumeTouchListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
