/*
 * Dismisses the activity's editDialog on click and changes no other state.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class OwnPolicyDialogCloseListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyDialogCloseListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editDialog.dismiss();
    }
}
