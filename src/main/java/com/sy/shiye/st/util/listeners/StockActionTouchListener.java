/*
 * Constructs a ShareDialog3 on the lift of a touch, picking its first int argument from type and
 * building the rest from a title view, an "@"-separated payload and two map extras. Down is
 * consumed; lifts flagged by CommonUtils.isFastClick() and any other action return false.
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
 * 股票操作触摸监听器
 */
final class StockActionTouchListener implements View.OnTouchListener {
    /**
     * "1" gives the dialog argument 1; anything else, null included, gives 2.
     */
    private final String type;
    private final BaseActivity activity;
    private final TextView titleView;
    private final String payload;
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton button;

    StockActionTouchListener(String type, BaseActivity activity, TextView titleView, String payload, HashMap extras,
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
        // Every branch of this nested conditional yields false, so move, cancel and unknown
        // actions all go unconsumed, and only down and up are ever claimed.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return motionEvent.getAction() == MotionEvent.ACTION_MOVE
                    ? false
                    : motionEvent.getAction() == MotionEvent.ACTION_CANCEL ? false : false;
        }
        if (CommonUtils.isFastClick()) {
            return false;
        }
        // For payload "A@B" with moduleKey "k" and iconFlag "f", the dialog gets "A,k,f" and "B";
        // a payload without text after an "@" throws ArrayIndexOutOfBoundsException.
        if ("1".equals(type)) {
            new ShareDialog3(activity, 1, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                    anchorView, infoView, payload.split("@")[1], button);
            return true;
        }
        new ShareDialog3(activity, 2, titleView.getText().toString(), payload.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                anchorView, infoView, payload.split("@")[1], button);
        return true;
    }
}
