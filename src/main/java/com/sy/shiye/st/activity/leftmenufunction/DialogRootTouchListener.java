/*
 * Closes the given dialog when a press on the attached view falls above or below the content
 * layout; presses inside that band are consumed with no effect.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogRootTouchListener implements View.OnTouchListener {
    final NewViewActivity activity;
    private final LinearLayout contentLayout;
    private final Dialog dialog;

    DialogRootTouchListener(NewViewActivity activity, LinearLayout contentLayout, Dialog dialog) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Move and up events return false, so only ACTION_DOWN decides whether the dialog closes.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Example: with the layout spanning y 200 to 800, a press at y 900 or y 100 dismisses,
        // while one at y 500 does not.
        if (event.getY() > contentLayout.getBottom() || event.getY() < contentLayout.getTop()) {
            dialog.dismiss();
        }
        return true;
    }
}
