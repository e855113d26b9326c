package com.sy.shiye.st.activity;

import android.view.View;

final class AvatarCameraListener implements View.OnClickListener {
    final CompleteUserInfoActivity activity;

    AvatarCameraListener(CompleteUserInfoActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.pickerHelper.takePhoto();
    }
}
