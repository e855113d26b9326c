/*
 * Dismisses the settings dialog on a click. The dialog object is kept, so the show-popup listener
 * can show it again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class DismissPopupClickListener2 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    DismissPopupClickListener2(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.settingsDialog.dismiss();
    }
}
