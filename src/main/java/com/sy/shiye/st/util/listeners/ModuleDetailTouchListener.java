/*
 * On the lift of a touch, builds a ShareDialog3 with first int argument 2 from a module's name
 * view, an "@"-separated stock string and a map of extras, passing the secondary button only while
 * it is visible. Down is consumed; lifts flagged by CommonUtils.isFastClick() and all other
 * actions return false.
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
 * 模块详情触摸监听器
 */
final class ModuleDetailTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView nameView;
    /**
     * Split on "@": segment 0 goes into the comma-joined argument and segment 1 is passed on its
     * own, so it must contain an "@" with text after it or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String stockInfo;
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton primaryButton;
    private final ImageButton secondaryButton;

    ModuleDetailTouchListener(BaseActivity activity, TextView nameView, String stockInfo, HashMap extras,
                              View anchorView, TextView infoView, ImageButton primaryButton, ImageButton secondaryButton) {
        this.activity = activity;
        this.nameView = nameView;
        this.stockInfo = stockInfo;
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
            // For stockInfo "A@B", moduleKey "k" and iconFlag "f" the joined argument is "A,k,f";
            // a missing key shows as the text "null", a non-String value throws
            // ClassCastException, a secondary button that is INVISIBLE or GONE is sent as null,
            // and the dialog instance is not kept.
            new ShareDialog3(activity, 2, nameView.getText().toString(), stockInfo.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"),
                    anchorView, infoView, stockInfo.split("@")[1], primaryButton,
                    secondaryButton.getVisibility() == View.VISIBLE ? secondaryButton : null);
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return false;
    }
}
