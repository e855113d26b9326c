/*
 * Opens a ShareDialog3 when a touch is released on the attached view, passing the current text of
 * textView along with the anchor, name view, key and button it was built with. The press is
 * consumed so the release is delivered here. A release flagged by CommonUtils.isFastClick() is
 * returned unhandled, and moves and cancels are left to the view.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class DialogOpenTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView textView;
    private final View anchorView;
    private final TextView nameView;
    private final String key;
    private final ImageButton button;

    DialogOpenTouchListener(BaseActivity activity, TextView textView, View anchorView, TextView nameView, String key, ImageButton button) {
        this.activity = activity;
        this.textView = textView;
        this.anchorView = anchorView;
        this.nameView = nameView;
        this.key = key;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                // Mode 1 with the fixed string "null,null,null" where other listeners pass a
                // comma-joined triple built from their key and info map.
                new ShareDialog3(activity, 1, textView.getText().toString(), "null,null,null", anchorView, nameView, key, button);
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
