/*
 * Closes the dialog it was built with and nothing more. Unlike DismissAndFinishClickListener, it
 * sets no result and leaves SNSFriendInfoActivity open.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener
    implements View.OnClickListener
{
    final SNSFriendInfoActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(SNSFriendInfoActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
