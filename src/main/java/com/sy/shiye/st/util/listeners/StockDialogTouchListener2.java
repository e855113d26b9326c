/*
 * Opens a ShareDialog3 in mode 1 when a touch is released on the attached view, with a fixed label
 * where other listeners pass the name taken from the key. The press is consumed so the release is
 * delivered here, and a release flagged by CommonUtils.isFastClick() is returned unhandled.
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

final class StockDialogTouchListener2 implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView textView;
    private final String key;
    private final HashMap info;
    private final View anchorView;
    private final TextView nameView;
    private final ImageButton button;

    StockDialogTouchListener2(BaseActivity activity, TextView textView, String key, HashMap info, View anchorView, TextView nameView, ImageButton button) {
        this.activity = activity;
        this.textView = textView;
        this.key = key;
        this.info = info;
        this.anchorView = anchorView;
        this.nameView = nameView;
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
                // Only the part of key before the first "@" is used: key "abc@xyz" gives
                // "abc,<moduleKey>,<iconFlag>", and a key with no "@" contributes the whole key.
                // Unlike the module listeners, no second button is passed.
                new ShareDialog3(activity, 1, textView.getText().toString(), key.split("@")[0]+","+(String) info.get("moduleKey")+","+(String) info.get("iconFlag"), anchorView, nameView, "美股", button);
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
