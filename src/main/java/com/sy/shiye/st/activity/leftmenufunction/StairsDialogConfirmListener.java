/*
 * Confirms deleting a talk: it closes the dialog, then asks the activity to remove the talk with
 * the stored id.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.view.View;

final class StairsDialogConfirmListener implements View.OnClickListener {
    final StairsActivity activity;
    private final String talkId;
    private final String content;
    private final Dialog dialog;

    StairsDialogConfirmListener(StairsActivity activity, String talkId, String content, Dialog dialog) {
        this.activity = activity;
        this.talkId = talkId;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first means the dialog is already closed when removeTalk runs, even if that
        // call throws.
        dialog.dismiss();
        activity.removeTalk(talkId);
    }
}
