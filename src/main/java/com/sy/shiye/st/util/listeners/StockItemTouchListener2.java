/*
 * Touch handler for a stock row that selects on release and cancels if dragged. Down highlights
 * the row and records the starting Y. A vertical move beyond 50 pixels, or a cancel, marks the
 * gesture as abandoned. A release on a gesture that is still valid saves the stock's fields to the
 * STOCK_INFO preferences and opens MsgPushMyCreateSettingActivity. The state and startY fields
 * carry data across the events of one gesture and are reset at each down.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.push.MsgPushMyCreateSettingActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.KeyBoardUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockItemTouchListener2 implements View.OnTouchListener {

    /**
     * 0 while the gesture can still select, -1 once it has moved too far or been cancelled. Only
     * the down branch and the constructor set it to 0.
     */
    int state;
    /**
     * Y of the down event, in view coordinates; each move is compared against it.
     */
    float startY;
    private final View view;
    private final BaseActivity activity;
    private final HashMap itemData;

    StockItemTouchListener2(View view, BaseActivity activity, HashMap itemData) {
        this.view = view;
        this.activity = activity;
        this.itemData = itemData;
        this.state = 0;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean flag = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtil.dismissKeyboard();
            this.view.setBackgroundResource(R.drawable.listitem_pressed);
            this.startY = event.getY();
            // Resetting here makes every new gesture start valid, even if the previous one ended
            // at -1.
            this.state = 0;
            flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The background is restored on every release, including one that selects nothing.
            this.view.setBackgroundResource(R.drawable.listitem_normal);
            if (this.state != -1) {
                // These five preference writes all finish before the launch below; four of the
                // same values are also sent as Intent extras.
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", (String) this.itemData.get("code"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", (String) this.itemData.get("orgid"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", (String) this.itemData.get("shortName"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", (String) this.itemData.get("stockType"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) this.itemData.get("tradeName"));
                final Intent intent = new Intent(this.activity, MsgPushMyCreateSettingActivity.class);
                intent.putExtra("tradeName", (String) this.itemData.get("tradeName"));
                intent.putExtra("code", (String) this.itemData.get("code"));
                intent.putExtra("orgid", (String) this.itemData.get("orgid"));
                intent.putExtra("shortName", (String) this.itemData.get("shortName"));
                // Here the ActivityNav flag is true, unlike the false used by the other listeners
                // in this package, and a custom enter and exit animation pair is applied right
                // after.
                ActivityNav.startActivity(this.activity, intent, true);
                this.activity.overridePendingTransition(R.anim.activity_in_translate, R.anim.activity_out_alpha);
            }
            flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: down at y=100 and a move to y=160 gives 60 > 50, so the row reverts and
            // state becomes -1. A move to y=140 gives 40, so the highlight stays and the move
            // returns true.
            if (Math.abs(event.getY() - this.startY) > 50.0f) {
                this.view.setBackgroundResource(R.drawable.listitem_normal);
                // This move returns false, and so does cancel. The later up still resets the
                // background and returns true, but opens nothing.
                this.state = -1;
            } else flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.view.setBackgroundResource(R.drawable.listitem_normal);
            this.state = -1;
        }

        return flag;
    }
}
