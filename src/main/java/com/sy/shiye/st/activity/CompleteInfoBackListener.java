/*
 * Click handler that finishes the CompleteInfoPhoneActivity given to its constructor. The clicked
 * view is not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CompleteInfoBackListener implements View.OnClickListener {
    final CompleteInfoPhoneActivity activity;

    CompleteInfoBackListener(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
