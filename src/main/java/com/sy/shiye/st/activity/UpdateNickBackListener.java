/*
 * Leaves the nickname screen: hides the keyboard, returns result 213 with flag "0", and finishes
 * with the bottom_in/top_out animation.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;

final class UpdateNickBackListener implements View.OnClickListener {
    final UpdateNickActivity activity;

    UpdateNickBackListener(UpdateNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no focused view, getWindowToken throws; the empty catch lets the result and finish
        // still run.
        try {
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception exception) { }
        Intent intent = new Intent();
        intent.putExtra("flag", "0");
        // 213 is the same request code AccountNickListener uses to open this screen.
        activity.setResult(213, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim
                .bottom_in, R.anim.top_out);
    }
}
