/*
 * Runnable that hides overlayText of RegisterAllIndustryActivity when run; the constructor that
 * takes a byte only delegates to the one-argument constructor.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class RegisterIndustryOverlayHandler implements Runnable {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryOverlayHandler(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    RegisterIndustryOverlayHandler(RegisterAllIndustryActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
