package com.sy.shiye.st.activity;

import android.view.View;

final class ProfessionCancelListener implements View.OnClickListener {
    final CompleteUserInfoForWxActivity activity;

    ProfessionCancelListener(CompleteUserInfoForWxActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.professionDialog.dismiss();
    }
}
