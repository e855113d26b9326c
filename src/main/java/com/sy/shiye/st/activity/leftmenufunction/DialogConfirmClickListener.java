/*
 * Confirms a delete from a dialog: a click closes the dialog, then asks NewViewActivity to delete
 * the message with the stored content id.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
    final NewViewActivity activity;
    private final String contentId;
    private final String text;
    private final Dialog dialog;

    DialogConfirmClickListener(NewViewActivity activity, String contentId, String text, Dialog dialog) {
        this.activity = activity;
        this.contentId = contentId;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before deleteMessage runs, so it is already closed whatever that
        // call does next.
        dialog.dismiss();
        activity.deleteMessage(contentId);
    }
}
