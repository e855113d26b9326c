/*
 * Builds a ShareDialog3 when a touch gesture lifts, choosing its first int argument from type and
 * passing a title, a comma-joined list made from the payload and two map extras, and the payload's
 * second "@" segment. Down is consumed so the lift is seen here; lifts flagged by
 * CommonUtils.isFastClick() and other actions return false.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

/**
 * 选项触摸监听器
 */
final class StockOptionTouchListener implements View.OnTouchListener {
    /**
     * "1" selects argument 1; null or any other value selects 2.
     */
    private final String type;
    private final BaseActivity activity;
    private final TextView titleView;
    private final String payload;
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    /**
     * Passed to the dialog whether or not it is visible, unlike the two-button module listeners.
     */
    private final ImageButton button;

    StockOptionTouchListener(String type, BaseActivity activity, TextView titleView, String payload, HashMap extras,
                              View anchorView, TextView infoView, ImageButton button) {
        this.type = type;
        this.activity = activity;
        this.titleView = titleView;
        this.payload = payload;
        this.extras = extras;
        this.anchorView = anchorView;
        this.infoView = infoView;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            }
            // Payload "A@B" with moduleKey "k" and iconFlag "f" gives "A,k,f" and "B"; a
            // non-String extra throws ClassCastException and a payload lacking text after "@"
            // throws ArrayIndexOutOfBoundsException.
            if ("1".equals(type)) {
                new ShareDialog3(activity, 1, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        anchorView, infoView, payload.split("@")[1], button);
                return true;
            } else {
                new ShareDialog3(activity, 2, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        anchorView, infoView, payload.split("@")[1], button);
                return true;
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Cancel returns false, matching move and the default.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
