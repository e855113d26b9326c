/*
 * Turns a tap on the bound view into a start of StockHelpBookActivity, with the extras map's
 * helpUrl as "url". Only the finger-up event acts; the other events just steer who handles the
 * gesture.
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

final class HelpBookTouchListener6 implements View.OnTouchListener{
    private final BaseActivity activity;
    private final HashMap extras;

    HelpBookTouchListener6(BaseActivity activity, HashMap extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 手指按下去的事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming the down event makes this view the gesture's target, so the later up event
            // reaches this listener.
            return true;
        }
        // 手指抬起来的事件
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // For a rapid repeat tap, returning false hands the up event to the view's own
            // handling and opens nothing.
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, StockHelpBookActivity.class), new String[]{"url"}, new String[]{(String)extras.get("helpUrl")}, false);
            }
            return true;
        }
        // 手指在控件上移动的事件
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves are not consumed, so the view's own touch handling still receives them.
            return false;
        }
        // 手势被取消的事件
        else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
