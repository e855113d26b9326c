/*
 * Opens a ShareDialog3 when a touch is released on the attached view, choosing mode 1 when tag is
 * "5" and mode 2 for any other tag. Both modes get the same arguments, built from an "@"-separated
 * key and the info map, plus secondButton only while it is visible. The press is consumed so the
 * release is delivered; a release flagged by CommonUtils.isFastClick(), moves and cancels are
 * returned unhandled.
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

final class StockModuleTouchListener implements View.OnTouchListener {
    private final String tag;
    private final BaseActivity activity;
    private final TextView textView;
    private final String key;
    private final HashMap info;
    private final View anchorView;
    private final TextView nameView;
    private final ImageButton button;
    private final ImageButton secondButton;

    StockModuleTouchListener(String tag, BaseActivity activity, TextView textView, String key, HashMap info, View anchorView, TextView nameView, ImageButton button, ImageButton secondButton) {
        this.tag = tag;
        this.activity = activity;
        this.textView = textView;
        this.key = key;
        this.info = info;
        this.anchorView = anchorView;
        this.nameView = nameView;
        this.button = button;
        this.secondButton = secondButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                // Calling equals on the literal means a null tag raises no NullPointerException
                // and takes the mode 2 path.
                if ("5".equals(tag)) {
                    // With key "abc@xyz" the third argument is "abc,<moduleKey>,<iconFlag>" and
                    // the key argument is "xyz"; the key must contain "@" or the [1] index throws
                    // ArrayIndexOutOfBoundsException.
                    new ShareDialog3(activity, 1, textView.getText().toString(), key.split("@")[0]+","+(String) info.get("moduleKey")+","+(String) info.get("iconFlag"), anchorView, nameView, key.split("@")[1], button, secondButton.getVisibility() == View.VISIBLE ? secondButton : null);
                } else {
                    new ShareDialog3(activity, 2, textView.getText().toString(), key.split("@")[0]+","+(String) info.get("moduleKey")+","+(String) info.get("iconFlag"), anchorView, nameView, key.split("@")[1], button, secondButton.getVisibility() == View.VISIBLE ? secondButton : null);
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
