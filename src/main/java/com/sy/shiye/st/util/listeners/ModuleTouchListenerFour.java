/*
 * Turns a tap on a module view into a ShareDialog3 built from the title text, the info string and
 * the moduleKey and iconFlag entries of the extras map. Only the finger-up event acts, and flag
 * picks dialog type 1 or 2.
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

final class ModuleTouchListenerFour implements View.OnTouchListener {

    private final BaseActivity activity;
    private final TextView titleView;
    private final String info;
    private final HashMap extras;
    private final View rootView;
    private final TextView subtitleView;
    private final String flag;
    private final ImageButton actionButton;

    ModuleTouchListenerFour(String flag, BaseActivity activity, TextView titleView, String info, HashMap extras, View rootView, TextView subtitleView, ImageButton actionButton) {
        this.flag = flag;
        this.activity = activity;
        this.titleView = titleView;
        this.info = info;
        this.extras = extras;
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 手指按下去的事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true makes this view the gesture's target, so the up event below reaches
            // this listener.
            return true;
        }
        // 手指在控件上移动的事件
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        // 手势被取消的事件
        else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        // 手指抬起来的事件
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // When isFastClick reports true, the tap is dropped and false leaves the event to the
            // view itself.
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                // Only flag "1" selects type 1; any other value, null included, selects type 2.
                if ("1".equals(flag)) {
                    // info must contain an "@". With info "abc@xyz", moduleKey "m1" and iconFlag
                    // "2", the dialog gets "abc,m1,2" and "xyz". An info of "abc" or "abc@" splits
                    // to one element, so index 1 throws.
                    new ShareDialog3(activity, 1, titleView.getText().toString(), info.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"), rootView, subtitleView, info.split("@")[1], actionButton);
                } else {
                    new ShareDialog3(activity, 2, titleView.getText().toString(), info.split("@")[0] + "," + (String) extras.get("moduleKey") + "," + (String) extras.get("iconFlag"), rootView, subtitleView, info.split("@")[1], actionButton);
                }
            }
            return true;
        }
        return false;
    }
}
