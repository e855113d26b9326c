/*
 * Dismisses the dialog passed to the constructor whenever the attached view is clicked, and does
 * nothing else.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final Dialog dialog;

    DismissClickListener(BigDataCreateOwnPolicyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
