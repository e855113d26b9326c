package com.sy.shiye.st.activity;

import android.view.View;

final class ShareReplayDownloadClickListener implements View.OnClickListener {
    final ShareReplayActivity activity;
    private final int index;

    ShareReplayDownloadClickListener(ShareReplayActivity activity0, int index0) {
        activity = activity0;
        index = index0;
    }

    @Override
    public final void onClick(View view) {
        ShareReplayActivity.removeSharePicture(activity, index);
    }
}
