/*
 * Jumps the list to the section for a picked letter and briefly shows that section's title in an
 * overlay.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class LetterChangeListener implements StringCallback {
    final RegisterIndustryActivity activity;

    LetterChangeListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String letter) {
        // Letters with no entry in sectionIndex are ignored, which leaves the list and the overlay
        // unchanged.
        if (activity.sectionIndex.get(letter) != null) {
            int i = ((Integer) activity.sectionIndex.get(letter)).intValue();
            activity.listView.setSelection(i);
            // The same index both selects the list row and reads sectionTitles, so the two must be
            // indexed alike.
            activity.overlayText.setText(activity.sectionTitles[i]);
            activity.overlayText.setVisibility(View.VISIBLE);
            // Dropping the pending hide first restarts the 500 ms timer, so the overlay hides 500
            // ms after the last letter.
            activity.handler.removeCallbacks(activity.letterScrollListener);
            activity.handler.postDelayed(activity.letterScrollListener, 500L);
        }
    }
}
