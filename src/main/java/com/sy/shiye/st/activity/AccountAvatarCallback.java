/*
 * Handles the avatar image picked for AccountActivity: a null bitmap shows a short failure
 * message, otherwise the bitmap is passed to AccountActivity.uploadAvatar.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;

import com.sy.shiye.st.view.picker.ImageResultListener;

import java.io.File;

final class AccountAvatarCallback implements ImageResultListener {
    final AccountActivity activity;

    AccountAvatarCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            activity.showShortMsg("设置头像失败");
        } else {
            AccountActivity.uploadAvatar(activity, bitmap);
            // Only the bitmap goes to uploadAvatar, so the source file at filePath is then deleted
            // if it still exists.
            File sourceFile = new File(filePath);
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
        }
    }
}
