package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class ShowPopupClickListener3 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    ShowPopupClickListener3(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // showSettingsDialog runs while settingsDialog is null. Once it is set, the existing
        // dialog is shown again.
        if (activity.settingsDialog != null) {
            activity.settingsDialog.show();
        } else {
            SpecialDetailActivity.showSettingsDialog(activity);
        }
    }
}
