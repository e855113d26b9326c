package com.sy.shiye.st.activity;

import android.view.View;

final class CompleteInfoBackListener implements View.OnClickListener {
    final CompleteInfoPhoneActivity activity;

    CompleteInfoBackListener(CompleteInfoPhoneActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
