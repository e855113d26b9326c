/*
 * Builds a ShareDialog3 with first int argument 2 on the lift of a touch, from a name view, an
 * "@"-separated stock string, two extras and a single button; down is consumed, while lifts
 * flagged by CommonUtils.isFastClick() and other actions are not.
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
 * 模块标记触摸监听器
 * 注意：此处使用 extras.get("i") 而非 extras.get("moduleKey")
 */
final class ModuleFlagTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView nameView;
    private final String stockInfo;
    /**
     * Values are joined without casts, so any type is turned into text by String.valueOf and a
     * missing key becomes "null" rather than failing.
     */
    private final HashMap extras;
    private final View anchorView;
    private final TextView infoView;
    private final ImageButton button;

    ModuleFlagTouchListener(BaseActivity activity, TextView nameView, String stockInfo, HashMap extras,
                            View anchorView, TextView infoView, ImageButton button) {
        this.activity = activity;
        this.nameView = nameView;
        this.stockInfo = stockInfo;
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
            // With stockInfo "A@B", "i" mapped to 3 and "iconFlag" to "f", the joined argument is
            // "A,3,f" and "B" is passed separately; a stockInfo with no "@" throws
            // ArrayIndexOutOfBoundsException at split(...)[1].
            new ShareDialog3(activity, 2, nameView.getText().toString(), stockInfo.split("@")[0] + "," + extras.get("i") + "," + extras.get("iconFlag"),
                    anchorView, infoView, stockInfo.split("@")[1], button);
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Cancel returns false the same way as the default.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
