/*
 * Shows the dialog if it was already built; otherwise calls showPickerDialog on the screen.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class ShowDialogClickListener2 implements OnClickListener {
    final ZQWebViewActivity activity;

    ShowDialogClickListener2(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.dialog != null) {
            activity.dialog.show();
            return;
        }
        activity.showPickerDialog();
    }
}
