/*
 * Handles messages for the reply screen's slide panel. Every handled code hides the panel first.
 * Code 10 does nothing more, 11 then takes a photo, and 12 then opens the image picker with
 * request code 2. Any other code is ignored.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ShareReplayHandler extends Handler {
    final ShareReplayActivity activity;

    ShareReplayHandler(ShareReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                ShareReplayActivity.hideSlideLayout(activity);
                break;
            case 11:
                ShareReplayActivity.hideSlideLayout(activity);
                activity.takePhoto();
                break;
            case 12:
                ShareReplayActivity.hideSlideLayout(activity);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
                break;
        }
    }
}
