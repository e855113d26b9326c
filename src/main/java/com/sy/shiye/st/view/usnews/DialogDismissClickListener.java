package com.sy.shiye.st.view.usnews;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final GroupPickerDialog owner;

    DialogDismissClickListener(GroupPickerDialog paramGroupPickerDialog) {
        owner = paramGroupPickerDialog;
    }

    @Override
    public final void onClick(View paramView) {
        owner.dialog.dismiss();
    }
}
