/*
 * A stateless touch handler. On release it launches AttentionNewsActivity through
 * ActivityNav.startActivity with the flag false, using the stored activity as both caller and
 * Intent context.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.myview.AttentionNewsActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * Opens AttentionNewsActivity on release. ACTION_DOWN returns true so that ACTION_UP
 * arrives. Other actions return false.
 */
final class AttentionNewsTouchListener implements View.OnTouchListener {

    private final BaseActivity activity;

    AttentionNewsTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Starting at true means down is consumed. Move, cancel and every other non-up action fall
        // to the else branch and return false.
        boolean rc = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // There is no fast-click check, so two quick releases start the activity twice.
                ActivityNav.startActivity(this.activity, new Intent(this.activity, AttentionNewsActivity.class), false);
            } else rc = false;
        }
        return rc;
    }
}
