/*
 * Hides the soft keyboard, then closes the web page screen with the slide-out transition; unlike
 * the back handler, it leaves the page title alone.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;

final class KeyboardHideFinishListener implements OnClickListener {
    final ZQWebViewActivity activity;

    KeyboardHideFinishListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // If no view has focus, the token lookup throws; the catch logs it so finish still
                // runs.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.finish();
        activity.overridePendingTransition(R.anim.in_head10, R.anim.in_head11);
    }
}
