/*
 * Closes MipcaActivityCapture when the attached view is clicked, with no custom transition and no
 * keyboard handling.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class CaptureBackClickListener implements View.OnClickListener {

    final MipcaActivityCapture activity;

    CaptureBackClickListener(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
