/*
 * Removes one picture from the reply. Each instance keeps the index it was created for and hands
 * it to removeSharePicture on click.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ShareReplayDownloadClickListener implements View.OnClickListener {
    final ShareReplayActivity activity;
    private final int index;

    ShareReplayDownloadClickListener(ShareReplayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ShareReplayActivity.removeSharePicture(activity, index);
    }
}
