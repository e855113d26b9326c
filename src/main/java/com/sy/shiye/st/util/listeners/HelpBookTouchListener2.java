/*
 * Handles touches on a help link: on lift, unless CommonUtils.isFastClick() flags it, starts
 * StockHelpBookActivity with the "helpUrl" entry as the "url" extra, matching
 * HelpBookLinkTouchListener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * 帮助手册触摸监听器
 * 返回值：
 *   DOWN -> true, UP -> true/false, MOVE/CANCEL -> false
 */
final class HelpBookTouchListener2 implements View.OnTouchListener {
    private final BaseActivity activity;
    private final HashMap helpParams;

    HelpBookTouchListener2(BaseActivity activity, HashMap helpParams) {
        this.activity = activity;
        this.helpParams = helpParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Returning true for down lets the up event reach this listener even when the view itself
        // would not consume the gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A flagged fast lift returns false, so the event falls through to the view's own
            // onTouchEvent.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            ActivityNav.startActivityWithExtras(activity,
                    new Intent(activity, com.sy.shiye.st.activity.StockHelpBookActivity.class),
                    new String[]{"url"}, new String[]{(String) helpParams.get("helpUrl")}, false);
            return true;
        }
        // Move, cancel and any other action all return false.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
