/*
 * Leaves the stock search screen: hides the soft keyboard if it can, then finishes with the
 * top_in/bottom_out animation.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;

final class StockBackListener implements View.OnClickListener {
    final StockActivity activity;

    StockBackListener(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getCurrentFocus returns null when no view has focus, and the call then throws. The catch
        // stops that from blocking finish, which runs in either case.
        try {
            InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
            if (inputmethodmanager.isActive()) {
                inputmethodmanager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        activity.finish();
        activity.overridePendingTransition(R.anim
                .top_in, R.anim.bottom_out);
    }
}
