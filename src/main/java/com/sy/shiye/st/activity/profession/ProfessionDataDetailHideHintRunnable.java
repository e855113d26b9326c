/*
 * Sets the activity's overlay text to GONE, which hides it and frees its layout space; the handler
 * runs it once each time it is posted.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataDetailHideHintRunnable implements Runnable {
    private ProfessionDataDetailHideHintRunnable(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    ProfessionDataDetailHideHintRunnable(ProfessionDataDetailIdIndexActivity activity, byte b) {
        this(activity);
    }

    final ProfessionDataDetailIdIndexActivity activity;

    @Override
    public final void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
