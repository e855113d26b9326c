/*
 * Responds to a completed touch by constructing a ShareDialog3 from a title view, an "@"-separated
 * payload and the "moduleKey" and "iconFlag" extras, with the first int argument set by type. Down
 * is consumed so the lift arrives here; a lift flagged by CommonUtils.isFastClick() and every
 * other action return false.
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
 * 进场触摸监听器
 */
final class StockEntryTouchListener implements View.OnTouchListener {
    /**
     * Only "1" selects argument 1; other values, including null, select 2.
     */
    private final String type;
    private final BaseActivity activity;
    private final TextView titleView;
    private final String payload;
    /**
     * Values are cast to String before joining, so a non-String entry throws ClassCastException
     * while a missing one appears as "null".
     */
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton button;

    StockEntryTouchListener(String type, BaseActivity activity, TextView titleView, String payload, HashMap extras,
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
            // Payload "A@B", with moduleKey "k" and iconFlag "f", yields the joined "A,k,f" and
            // the separate "B"; the created dialog is not kept.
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
        // Cancel, move and any unlisted action end in false.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
