/*
 * Touch listener that opens BigdataTypeDetailActivity for a result, with request code 222, when a
 * press is released. The trade and view flags come from splitting flagPair, and the select type
 * and name come from params. The keys and values arrays are matched by position.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BigdataTypeDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class BigdataTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final String flagPair;
    private final HashMap params;

    BigdataTouchListener(final BaseActivity activity, final String flagPair, final HashMap params) {
        this.activity = activity;
        this.flagPair = flagPair;
        this.params = params;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consuming ACTION_DOWN is what lets this listener receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Example: flagPair "A@B" yields tradeFlag "A" and viewFlag "B". A flagPair without an "@"
        // makes the [1] index throw.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // flagPair holds "tradeFlag@viewFlag"
            ActivityNav.startActivityForResultWithExtras(this.activity, new Intent(this.activity,
                BigdataTypeDetailActivity.class), new String[] { "tradeFlag", "selectType",
                "viewFlag", "selectName" }, new String[] { this.flagPair.split("@")[0],
                (String) this.params.get("selectType"), this.flagPair.split("@")[1],
                (String) this.params.get("selectName") }, false, 222);
            return true;
        }
        return false;
    }
}
