/*
 * Touch listener for a list item that returns the item's code to the calling screen when it is
 * tapped. A press hides the keyboard, highlights the item with a skin drawable and records its Y
 * position. A vertical move of more than 50 pixels, or a cancel, restores the normal background
 * and marks the gesture so that release does nothing. A clean release sets result 222 with the
 * code and type 0, then finishes the activity.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.KeyBoardUtil;

import java.util.HashMap;

final class ItemTouchListener implements View.OnTouchListener {
    private final View view;
    private final BaseActivity activity;
    private final HashMap params;
    // -1 once the touch moved too far or was cancelled, so no result is returned
    int state;
    /**
     * Y of the last ACTION_DOWN, used as the reference point for the move threshold.
     */
    float downY;

    ItemTouchListener(final View view, final BaseActivity activity, final HashMap params) {
        this.view = view;
        this.activity = activity;
        this.params = params;
        this.state = 0;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtil.dismissKeyboard();
            this.view.setBackgroundResource(
                ChartUtils.getSkinDrawableId(this.activity, "_ipo_search_itembg_p"));
            this.downY = event.getY();
            // Resetting here lets a new press succeed after an earlier gesture was abandoned.
            this.state = 0;
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.view.setBackgroundResource(R.drawable.signal_item_selector);
            if (this.state != -1) {
                final Intent intent = new Intent();
                intent.putExtra("code", (String) this.params.get("code"));
                intent.putExtra("type", 0);
                this.activity.setResult(222, intent);
                this.activity.finish();
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a press at 100 that moves to 160 gives 60, which is over the threshold. A
            // move to 140 gives 40 and keeps the tap alive.
            if (Math.abs(event.getY() - this.downY) > 50.0f) {
                this.view.setBackgroundResource(R.drawable.signal_item_selector);
                this.state = -1;
                return false;
            }
            return true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.view.setBackgroundResource(R.drawable.signal_item_selector);
                this.state = -1;
                return false;
            }
            return false;
        }
    }
}
