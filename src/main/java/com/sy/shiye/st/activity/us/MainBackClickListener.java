/*
 * Closes the main screen on a back click with a custom transition.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class MainBackClickListener implements View.OnClickListener {
    final USMainActivity activity;

    MainBackClickListener(USMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored when CommonUtils.isFastClick reports a rapid repeat tap.
        if (!CommonUtils.isFastClick()) {
            activity.finish();
            // overridePendingTransition must follow finish to replace the default exit animation.
            activity.overridePendingTransition(2130968580,
                    2130968586);
        }
    }
}
