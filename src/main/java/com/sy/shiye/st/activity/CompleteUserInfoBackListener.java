/*
 * Click handler that finishes the CompleteUserInfoActivity given to its constructor. The clicked
 * view is not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CompleteUserInfoBackListener implements View.OnClickListener {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoBackListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
