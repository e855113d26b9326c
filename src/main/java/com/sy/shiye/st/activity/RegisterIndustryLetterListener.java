/*
 * Jumps the industry list to the section for a tapped index letter and shows that letter in an
 * overlay for half a second.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class RegisterIndustryLetterListener implements StringCallback {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryLetterListener(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    RegisterIndustryLetterListener(RegisterAllIndustryActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onText(String letter) {
        // Letters with no entry in sectionIndexMap are ignored.
        if (activity.sectionIndexMap.get(letter) != null) {
            // The mapped value serves both as the list position and as the index into
            // sectionLetters.
            int i = ((Integer) activity.sectionIndexMap.get(letter)).intValue();
            activity.listView.setSelection(i);
            activity.overlayText.setText(activity.sectionLetters[i]);
            activity.overlayText.setVisibility(View.VISIBLE);
            // Removing the pending hide first restarts the 500 ms timer, so quick successive taps
            // keep the overlay up until 500 ms after the last tap.
            activity.handler.removeCallbacks(activity.overlayHandler);
            activity.handler.postDelayed(activity.overlayHandler, 500L);
        }
    }
}
