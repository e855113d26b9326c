/*
 * Turns a raw touch sequence into a tap that opens StockHelpBookActivity, passing the map's
 * helpUrl value as the url extra. It claims the gesture on ACTION_DOWN and acts only on ACTION_UP.
 * It ignores the lift when CommonUtils.isFastClick() reports a rapid repeat.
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

final class HelpBookTouchListener4 implements View.OnTouchListener {

    private final BaseActivity activity;
    private final HashMap map;

    HelpBookTouchListener4(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Returning true on ACTION_DOWN makes Android deliver the later MOVE and UP events to this
        // listener. If this returned false, the UP branch would never run.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            result = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A rapid repeat returns false before any navigation, so that lift opens nothing.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            ActivityNav.startActivityWithExtras(activity,
                    new Intent(activity, StockHelpBookActivity.class),
                    new String[]{"url"},
                    new String[]{(String) map.get("helpUrl")}, false);
            result = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // MOVE, CANCEL and any other action return false, so only the DOWN and accepted UP
            // events are reported as handled.
            result = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            result = false;
        }
        return result;
    }
}
