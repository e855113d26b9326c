/*
 * Dispatches a click by the action code fixed at construction: action 1 starts a version check
 * through VersionActivity.requestVersionCheck, and any other code does nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class VersionCheckClickListener implements View.OnClickListener {
    final VersionActivity activity;
    private final int action;

    VersionCheckClickListener(VersionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                VersionActivity.requestVersionCheck(activity);
                break;
        }
    }
}
