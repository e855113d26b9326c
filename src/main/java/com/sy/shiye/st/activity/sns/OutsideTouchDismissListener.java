/*
 * Dismisses a dialog when a press lands outside the given layout, comparing the event's
 * coordinates with the layout's left, right, top and bottom.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener
    implements View.OnTouchListener
{
    final SNSMainActivity activity;
    private final LinearLayout layout;
    private final Dialog dialog;

    OutsideTouchDismissListener(SNSMainActivity activity, LinearLayout layout, Dialog dialog)
    {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Only ACTION_DOWN is tested, against the layout's position in its parent; for example, x
        // 5 with left 20 dismisses. Touches inside return false, so the layout still receives
        // them.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((event.getX() < layout.getLeft()) || (event.getX() > layout.getRight()) || (event.getY() < layout.getTop()) || (event.getY() > layout.getBottom())))
        {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
