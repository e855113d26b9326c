/*
 * Click listener bound to one photo index in WpReplayActivity; a click passes that fixed index to
 * removePhoto.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class WpReplayRemovePhotoListener implements View.OnClickListener {
    final WpReplayActivity activity;
    private final int index;

    WpReplayRemovePhotoListener(WpReplayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        WpReplayActivity.removePhoto(activity, this.index);
    }
}
