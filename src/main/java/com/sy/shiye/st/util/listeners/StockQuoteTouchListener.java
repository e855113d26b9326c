/*
 * Classifies touches on a MACD row as a tap, a horizontal swipe, a long hold or a vertical drag,
 * and reports them to the given handler as numbered empty messages. A tap saves the row's logo id,
 * name and flag as the current industry and opens IMainActivity with a slide animation. The fields
 * carry state from ACTION_DOWN to later events of the same gesture. ACTION_DOWN resets them, so
 * each gesture is judged from its own start.
 */
package com.sy.shiye.st.util.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockQuoteTouchListener implements View.OnTouchListener {
    /**
     * Coordinates of the last ACTION_DOWN, in the view's own pixels, compared against later
     * events.
     */
    float downX = 0f;
    float downY = 0f;

    // 1: long press, -1: vertical drag, 0: plain touch
    int isLongClick = 0;

    long downTime = 0;

    private final BaseActivity activity;
    private final HashMap data;

    private final View convertView;
    private final Handler handler;


    StockQuoteTouchListener(Handler handler, View convertView, BaseActivity activity, HashMap data)  {
        this.handler = handler;
        this.convertView = convertView;
        this.activity = activity;
        this.data = data;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            isLongClick = 0;
            downTime = System.currentTimeMillis();

            // Message 3 is sent on every press. Returning true keeps this view receiving the
            // gesture's later events.
            handler.sendEmptyMessage(3);

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release 1000 ms or more after the press counts as a long press. Like a vertical
            // drag, it then ends with no action and no message.
            if (System.currentTimeMillis() - downTime >= 1000) {
                isLongClick = 1;
            }

            convertView.setBackgroundResource(R.drawable.clickable_background_unselectable);

            if (isLongClick == 1 || isLongClick == -1) {
                return false;
            } else {
                float dx = Math.abs(event.getX() - downX);
                // Horizontal travel under 30 pixels is a tap. For example, a press at x 100 and
                // release at x 140 gives +40, which is at least 30 and sends message 2; a release
                // at x 60 gives -40 and sends message 1.
                if (dx < 30) {
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) data.get("logoId"));
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("logoName"));
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) data.get("logoFlag"));
                    Intent intent = new Intent(activity, IMainActivity.class);
                    String[] keys = new String[]{"SKIP_FLAG"};
                    String[] values = new String[]{"SKIP_TO_PROFESSION"};
                    ActivityNav.startActivityWithExtras(activity, intent, keys, values, false);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (event.getX() - downX >= 30) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = Math.abs(event.getY() - downY);
            // More than 150 pixels of vertical travel marks the gesture as a drag, lets the parent
            // intercept so it can take over scrolling, and sends message 4.
            if (dy > 150) {
                isLongClick = -1;

                if (convertView.getParent() != null) {
                	ViewParent p = convertView.getParent();
                    p.requestDisallowInterceptTouchEvent(false);
                }

                handler.sendEmptyMessage(4);
                return true;
            } else {
            	// Within 150 pixels, the parent is asked not to intercept, which keeps the gesture
            	// with this row.
            	ViewParent p = convertView.getParent();
                p.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancel sends message 4 in both branches. Only travel over 150 pixels also marks
            // the gesture as a drag and returns true.
            float dy = Math.abs(event.getY()- downY);
            if (dy > 150) {
                if (convertView.getParent() != null) {
                	ViewParent p = convertView.getParent();
                    p.requestDisallowInterceptTouchEvent(false);
                }
                handler.sendEmptyMessage(4);
                isLongClick = -1;
                return true;
            } else {
                if (convertView.getParent() != null) {
                	ViewParent p = convertView.getParent();
                    p.requestDisallowInterceptTouchEvent(true);
                }
                handler.sendEmptyMessage(4);

                return false;
            }
        } else {
            return false;
        }
    }
}
