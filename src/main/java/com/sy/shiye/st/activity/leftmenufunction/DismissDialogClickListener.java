/*
 * Closes the screen's dialog when clicked; the dialog must already exist, since a null dialog
 * throws.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogClickListener implements OnClickListener {
    final ZQWebViewActivity activity;

    DismissDialogClickListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
