/*
 * Hides the letter overlay text when run; it is posted with a delay after each letter is picked.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class LetterScrollListener implements Runnable {
    final RegisterIndustryActivity activity;

    LetterScrollListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.overlayText.setVisibility(View.GONE);
    }
}
