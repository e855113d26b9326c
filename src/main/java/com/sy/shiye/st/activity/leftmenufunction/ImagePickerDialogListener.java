/*
 * Starts the image source chosen in the picker dialog. Item 0 picks an existing image, any other
 * item starts a camera capture with request code 1, and the intent used is kept in the screen's
 * intent field.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Build;

import com.sy.shiye.st.util.CameraUtil;

final class ImagePickerDialogListener implements OnClickListener {
    final ZQWebViewActivity activity;

    ImagePickerDialogListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent();

            intent.setType("image/*");

            // Below API 19 the picker uses GET_CONTENT with request code 2; from 19 on it uses
            // OPEN_DOCUMENT with code 3, so results are told apart by these codes.
            if (Build.VERSION.SDK_INT < 19) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(intent, 2);
            }
            else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                activity.startActivityForResult(intent, 3);
            }

            activity.intent = intent;
        }
        else {
            activity.intent = CameraUtil.createCaptureIntent();
            activity.startActivityForResult(activity.intent, 1);
        }
    }
}
