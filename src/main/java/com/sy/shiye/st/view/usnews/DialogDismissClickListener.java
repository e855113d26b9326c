/*
 * Dismisses the GroupPickerDialog owner's dialog; the body is the same as
 * DialogCancelClickListener's.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final GroupPickerDialog owner;

    DialogDismissClickListener(GroupPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
}
