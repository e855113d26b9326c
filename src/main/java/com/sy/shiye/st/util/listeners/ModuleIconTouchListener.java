/*
 * On the lift of a touch, constructs a ShareDialog3 whose first int argument is 1 when type is "2"
 * and 2 otherwise, built from a title view, an "@"-separated payload, two map extras and up to two
 * buttons. Down is consumed so the lift reaches this listener; lifts flagged by
 * CommonUtils.isFastClick() and every other action return false.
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
 * 模块图标按钮触摸监听器
 */
final class ModuleIconTouchListener implements View.OnTouchListener {
    /**
     * Compared with "2", not "1" as in the stock touch listeners: "2" gives the dialog argument 1,
     * and anything else, null included, gives 2.
     */
    private final String type;
    private final BaseActivity activity;
    private final TextView titleView;
    /**
     * Must hold an "@" followed by text: for "A@B" segment 0 joins moduleKey and iconFlag into a
     * list such as "A,k,f", and segment 1, "B", is passed as its own argument.
     */
    private final String payload;
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton primaryButton;
    /**
     * Passed to the dialog only while VISIBLE; INVISIBLE or GONE sends null instead.
     */
    private final ImageButton secondaryButton;

    ModuleIconTouchListener(String type, BaseActivity activity, TextView titleView, String payload, HashMap extras,
                            View anchorView, TextView infoView, ImageButton primaryButton, ImageButton secondaryButton) {
        this.type = type;
        this.activity = activity;
        this.titleView = titleView;
        this.payload = payload;
        this.extras = extras;
        this.anchorView = anchorView;
        this.infoView = infoView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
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
            // The two branches differ only in that int argument; the dialog object is created and
            // dropped, so its constructor alone carries any effect.
            if ("2".equals(type)) {
                new ShareDialog3(activity, 1, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        anchorView, infoView, payload.split("@")[1], primaryButton,
                        secondaryButton.getVisibility() == View.VISIBLE ? secondaryButton : null);
                return true;
            } else {
                new ShareDialog3(activity, 2, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                        anchorView, infoView, payload.split("@")[1], primaryButton,
                        secondaryButton.getVisibility() == View.VISIBLE ? secondaryButton : null);
                return true;
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return false;
    }
}
