/*
 * Click listener for one photo slot in WpReplayActivity: a qualifying click hides the keyboard,
 * fills panelLayout with a new DataDialogView wired to messageHandler and shows the panel.
 */
package com.sy.shiye.st.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.view.dialog.DataDialogView;

final class WpReplayPhotoClickListener implements View.OnClickListener {
    final WpReplayActivity activity;
    private final int index;

    WpReplayPhotoClickListener(WpReplayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Only the slot after the existing photos opens the picker panel
        if (this.index >= activity.photoBitmaps.size()) {
            // Example: with 2 photos stored, indexes 2 and above open the panel, while clicks on 0
            // and 1 do nothing.
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception ignored) {
            }
            // Emptying panelLayout first means each click swaps in a fresh dialog view instead of
            // stacking them.
            activity.panelLayout.removeAllViews();
            DataDialogView dialog = new DataDialogView(activity, activity.messageHandler);
            activity.panelLayout.addView(dialog.getRootView());
            WpReplayActivity.showPanel(activity);
        }
    }
}
