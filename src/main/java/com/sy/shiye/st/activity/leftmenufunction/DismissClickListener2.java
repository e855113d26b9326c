/*
 * Dismisses the settings dialog on click; the dialog object is kept, so ShowDialogClickListener
 * can show it again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    DismissClickListener2(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View view) {
        activity.settingsDialog.dismiss();
    }
}
