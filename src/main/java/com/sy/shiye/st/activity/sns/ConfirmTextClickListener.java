/*
 * Dialog confirm button that passes the text fixed at construction to SNSMainActivity.sendGold and
 * then dismisses the dialog.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class ConfirmTextClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;
    private final String text;
    private final Dialog dialog;

    ConfirmTextClickListener(SNSMainActivity activity, String text, Dialog dialog)
    {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        activity.sendGold(text);
        dialog.dismiss();
    }
}
