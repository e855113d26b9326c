/*
 * Receives the picked or captured avatar. A null bitmap shows a short failure message. Otherwise
 * the bitmap is stored on the activity and shown center-cropped in avatarView.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

import com.sy.shiye.st.view.picker.ImageResultListener;

final class AvatarResultListener implements ImageResultListener {
    final CompleteUserInfoActivity activity;

    AvatarResultListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String s) {
        if (bitmap == null) {
            activity.showShortMsg("\u8BBE\u7F6E\u5934\u50CF\u5931\u8D25");
        } else {
            activity.avatarBitmap = bitmap;
            activity.avatarView.setImageBitmap(activity.avatarBitmap);
            activity.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Once the bitmap is in memory, the file at path s is deleted. The exists check skips
            // paths with no file.
            File file = new File(s);
            if (file.exists())
                file.delete();
        }
    }
}
