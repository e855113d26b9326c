/*
 * Dismisses the dialog passed to its constructor on each click, whichever view the click came
 * from.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final MyViewCompanyView view;
    private final Dialog dialog;

    DialogDismissListener(MyViewCompanyView myViewCompanyView, Dialog dialog) {
        this.view = myViewCompanyView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
