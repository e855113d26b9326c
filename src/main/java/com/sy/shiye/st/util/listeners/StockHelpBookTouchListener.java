/*
 * Opens StockHelpBookActivity with the info map's "helpUrl" value as its "url" extra when a touch
 * is released on the attached view. The press is consumed so the release is delivered here, and a
 * release flagged by CommonUtils.isFastClick() is returned unconsumed without navigating.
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

final class StockHelpBookTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final HashMap info;

    StockHelpBookTouchListener(BaseActivity activity, HashMap info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                onClick();
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }

    /**
     * Named onClick but called only from onTouch, not registered as a View.OnClickListener; a
     * missing "helpUrl" reaches ActivityNav as null.
     */
    private void onClick() {
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, StockHelpBookActivity.class), new String[]{"url"}, new String[]{(String) info.get("helpUrl")}, false);
    }
}
