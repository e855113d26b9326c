/*
 * Opens USMainActivity on finger release with SKIP_INDEX set to SKIP_CP_GENERAL. It reads no
 * params, only the held activity.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;

final class USMainGeneralTouchListener implements View.OnTouchListener {

    private final BaseActivity activity;

    USMainGeneralTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Claiming ACTION_DOWN keeps this gesture's ACTION_UP coming here.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent actIntent = new Intent(activity, USMainActivity.class);
            // SKIP_INDEX is paired with SKIP_CP_GENERAL through the one-element arrays.
            ActivityNav.startActivityWithExtras(activity, actIntent, new String[]{"SKIP_INDEX"},
                    new String[]{"SKIP_CP_GENERAL"}, false);
            return true;
        }
        // Move, cancel and other actions return false and launch nothing.
        return false;

    }
}
