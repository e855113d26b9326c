/*
 * Finishes the ShareReplayActivity it was built with when clicked, saving nothing first.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ShareReplayBackClickListener implements View.OnClickListener {
    final ShareReplayActivity activity;

    ShareReplayBackClickListener(ShareReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
