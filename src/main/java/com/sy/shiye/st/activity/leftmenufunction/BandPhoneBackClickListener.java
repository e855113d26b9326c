/*
 * Back-button handler for BandPhoneActivity: it hides the soft keyboard if one is showing for the
 * focused view, then finishes the activity with a custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BandPhoneBackClickListener implements View.OnClickListener {

    final BandPhoneActivity activity;

    BandPhoneBackClickListener(BandPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token the keyboard is hidden from, so without a
        // focused view the keyboard step is skipped.
        if (imm.isActive() && activity.getCurrentFocus() != null) imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
