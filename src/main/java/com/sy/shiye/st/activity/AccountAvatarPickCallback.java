/*
 * Handles the image chosen through AccountAvatarClickListener's picker: a null bitmap shows a
 * short failure message, otherwise the bitmap goes to AccountActivity.uploadAvatar.
 */
package com.sy.shiye.st.activity;

import android.graphics.Bitmap;

import com.sy.shiye.st.view.picker.ImageResultListener;

import java.io.File;

final class AccountAvatarPickCallback implements ImageResultListener {
    final AccountAvatarClickListener owner;

    AccountAvatarPickCallback(AccountAvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            owner.activity.showShortMsg("设置头像失败");
        } else {
            AccountActivity.uploadAvatar(owner.activity, bitmap);
            // Only the bitmap is passed on to the upload, so the file at filePath is deleted
            // afterwards if present.
            File sourceFile = new File(filePath);
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
        }
    }
}
