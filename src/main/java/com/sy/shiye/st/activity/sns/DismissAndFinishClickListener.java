/*
 * Dialog button for SNSFriendInfoActivity that dismisses the dialog, sets result code 223 and
 * finishes the activity, so the caller receives 223.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishClickListener
    implements View.OnClickListener
{
    final SNSFriendInfoActivity activity;
    private final Dialog dialog;

    DismissAndFinishClickListener(SNSFriendInfoActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        activity.setResult(223);
        activity.finish();
    }
}
