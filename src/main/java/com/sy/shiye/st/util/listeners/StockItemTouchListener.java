/*
 * Turns the lift of a touch on a stock item into a new ShareDialog3 whose first int argument is 1
 * for type "1" and 2 otherwise, with the other arguments taken from a title view, an "@"-split
 * payload, two map extras, an anchor, an info view and a button. Down returns true; flagged lifts
 * and all other actions return false.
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
 * 项触摸监听器
 */
final class StockItemTouchListener implements View.OnTouchListener {
    private final String type;
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Must contain "@" with text after it: split("@")[0] begins the comma list and split("@")[1]
     * is passed alone, so "A@B" gives "A,k,f" and "B".
     */
    private final String payload;
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton button;

    StockItemTouchListener(String type, BaseActivity activity, TextView titleView, String payload, HashMap extras,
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
            // Returning false for a lift that CommonUtils.isFastClick() flags hands the event back
            // to the view's own onTouchEvent.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            // Type "1" passes 1 to the dialog; every other value, null included, passes 2.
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
        // Cancel ends in false, as do move and any other action.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
