/*
 * Dialog button that stores SNS_ROOMMAN_FLAG = 1 in the STOCK_INFO preferences and dismisses the
 * dialog. ReadFlagCallback shows its guide dialog only while this flag is not 1.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class ConfirmRoomManFlagClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;
    private final Dialog dialog;

    ConfirmRoomManFlagClickListener(SNSMainActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPrefsWriter.putInt(activity.getApplicationContext(), "STOCK_INFO", "SNS_ROOMMAN_FLAG", 1);
        dialog.dismiss();
    }
}
