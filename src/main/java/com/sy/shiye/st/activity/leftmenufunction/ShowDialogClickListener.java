package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    ShowDialogClickListener(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View view) {
        // Reuses the existing dialog. While settingsDialog is null, showSettingDialog is called instead
        // of show.
        if (activity.settingsDialog != null)
            activity.settingsDialog.show();
        else
            activity.showSettingDialog();
    }
}
