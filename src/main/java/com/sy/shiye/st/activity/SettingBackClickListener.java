/*
 * Finishes the SettingActivity it was built with whenever its view is clicked, saving nothing
 * first.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
