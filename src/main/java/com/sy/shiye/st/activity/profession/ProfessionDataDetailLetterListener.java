/*
 * Receives a letter string, jumps the activity's list to the position that letter maps to and
 * shows a title for it in the overlay.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class ProfessionDataDetailLetterListener implements StringCallback {
    final ProfessionDataDetailIdIndexActivity activity;
    private ProfessionDataDetailLetterListener(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    ProfessionDataDetailLetterListener(ProfessionDataDetailIdIndexActivity activity, byte b) {
        this(activity);
    }

    // Scrolls to the touched index letter and shows it briefly
    @Override
    public final void onText(String letter) {
        // Letters missing from indexMap are ignored, so the list does not scroll and no overlay
        // appears.
        if (activity.indexMap.get(letter) != null) {
            int index = (Integer) activity.indexMap.get(letter);
            activity.listView.setSelection(index);
            activity.overlayText.setText(activity.indexTitles[index]);
            activity.overlayText.setVisibility(View.VISIBLE);
            // Removing the pending task first restarts the 500 ms timer, so quick letter changes
            // keep the overlay up until 500 ms after the last one.
            activity.handler.removeCallbacks(activity.overlayTask);
            activity.handler.postDelayed(activity.overlayTask, 500);
        }
    }
}
