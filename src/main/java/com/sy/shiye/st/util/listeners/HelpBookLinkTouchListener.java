/*
 * Opens StockHelpBookActivity with the map's "helpUrl" as the "url" extra when a touch gesture on
 * the view ends with a lift, skipping lifts that CommonUtils.isFastClick() flags.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.StockHelpBookActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

/**
 * 帮助手册链接触摸监听器
 * 返回值：
 *   DOWN -> true, UP -> true/false, MOVE/CANCEL -> false
 */
final class HelpBookLinkTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    /**
     * Looked up only on lift; "helpUrl" must be a String or null.
     */
    private final HashMap helpParams;

    HelpBookLinkTouchListener(BaseActivity activity, HashMap helpParams) {
        this.activity = activity;
        this.helpParams = helpParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Consuming the down event claims the gesture, so the later up event is delivered here and
        // the view's own click handling does not run for it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            }
            ActivityNav.startActivityWithExtras(activity,
                    new Intent(activity, StockHelpBookActivity.class),
                    new String[]{"url"}, new String[]{(String) helpParams.get("helpUrl")}, false);
            return true;
        }
        // These two checks give the same false as the final return, so every action other than
        // down and up is left unconsumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
