package com.sy.shiye.st.activity;

import android.view.View;

final class RegisterIndustryOverlayHandler implements Runnable {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryOverlayHandler(RegisterAllIndustryActivity activity0) {
        activity = activity0;
    }

    RegisterIndustryOverlayHandler(RegisterAllIndustryActivity activity0, byte unused) {
        this(activity0);
    }

    @Override
    public final void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
