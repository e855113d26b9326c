/*
 * Click listener that closes the dialog it was built with and changes nothing else, writing no
 * preference, result or request.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;
    private final Dialog dialog;

    DismissClickListener(SNSMainActivity activity, Dialog dialog)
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
