/*
 * Opens a ShareDialog3 in mode 2 when a touch is released on the attached view, building its
 * arguments from an "@"-separated key and the info map. The press is consumed so the release is
 * delivered here. A release flagged by CommonUtils.isFastClick(), a move or a cancel is returned
 * unhandled.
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

final class SecondaryDialogTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView textView;
    private final String key;
    private final HashMap info;
    private final View anchorView;
    private final TextView nameView;
    private final ImageButton button;
    private final ImageButton secondButton;

    SecondaryDialogTouchListener(BaseActivity activity, TextView textView, String key, HashMap info, View anchorView, TextView nameView, ImageButton button, ImageButton secondButton) {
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
                // For key "abc@xyz" the dialog gets "abc,<moduleKey>,<iconFlag>" and "xyz"; a key
                // without "@" throws ArrayIndexOutOfBoundsException, and a missing map entry
                // becomes the text "null". secondButton is passed only while it is visible,
                // otherwise null.
                new ShareDialog3(activity, 2, textView.getText().toString(), key.split("@")[0]+","+(String) info.get("moduleKey")+","+(String) info.get("iconFlag"), anchorView, nameView, key.split("@")[1], button, secondButton.getVisibility() == View.VISIBLE ? secondButton : null);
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
