/*
 * Finishes the WpReplayActivity it was built with when clicked, saving nothing first.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class WpReplayBackListener implements View.OnClickListener {
    final WpReplayActivity activity;

    WpReplayBackListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
