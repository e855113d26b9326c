/*
 * Dismisses the dialog held by its GroupPickerDialog owner and does nothing else.
 */
package com.sy.shiye.st.view.usnews;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final GroupPickerDialog owner;

    DialogCancelClickListener(GroupPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
}
