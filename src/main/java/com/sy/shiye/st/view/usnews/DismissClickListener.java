/*
 * Click listener that closes the dialog given to its constructor each time the attached view is
 * clicked.
 */
package com.sy.shiye.st.view.usnews;

import android.app.Dialog;
import android.view.View;

/**dialog点击时关闭*/
final class DismissClickListener implements View.OnClickListener {
    final GroupPickerDialog picker;
    private final Dialog dialog;

    DismissClickListener(GroupPickerDialog picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
