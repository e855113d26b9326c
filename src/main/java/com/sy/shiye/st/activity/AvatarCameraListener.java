/*
 * Click handler that starts photo capture through the held CompleteUserInfoActivity's
 * pickerHelper. The clicked view is ignored.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AvatarCameraListener implements View.OnClickListener {
    final CompleteUserInfoActivity activity;

    AvatarCameraListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pickerHelper.takePhoto();
    }
}
