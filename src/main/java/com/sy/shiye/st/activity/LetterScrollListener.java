package com.sy.shiye.st.activity;

import android.view.View;

final class LetterScrollListener implements Runnable {
    final RegisterIndustryActivity activity;

    LetterScrollListener(RegisterIndustryActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
