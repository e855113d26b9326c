/*
 * Runs one reply-screen action, chosen by the index fixed at construction. Index 0 takes a photo.
 * Index 1 opens the system content picker for any image type. Index 4 empties slideLayout, fills
 * it with a new DataDialogView built with the activity's handler, and slides it in. Any other
 * index does nothing.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.view.dialog.DataDialogView;

final class ShareReplayActionClickListener implements View.OnClickListener {
    final ShareReplayActivity activity;
    private final int index;

    ShareReplayActionClickListener(ShareReplayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 2 is how the activity's result handling tells this pick apart.
                activity.startActivityForResult(intent, 2);
                break;
            case 4:
                activity.slideLayout.removeAllViews();
                activity.slideLayout.addView(new DataDialogView(activity, activity.handler).getRootView());
                ShareReplayActivity.showSlideLayout(activity);
                break;
        }
    }
}
