/*
 * Opens USMainActivity on finger release through ActivityNav.startActivity, so, unlike the other
 * USMainActivity listeners, it passes no extras.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;

final class USMainTouchListener implements View.OnTouchListener {

    private final BaseActivity activity;

    USMainTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Down is consumed so the release of the same gesture reaches this method.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent actIntent = new Intent(activity, USMainActivity.class);
            ActivityNav.startActivity(activity, actIntent, false);
            return true;
        }
        // Any action other than down and up returns false without navigating.
        return false;
    }
}
