/*
 * Android Handler tied to one AccountActivity: a message whose what code is 10 calls the
 * activity's static hidePhotoPanel, and any other code is ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class AccountMessageHandler extends Handler
{
    final AccountActivity activity;

    AccountMessageHandler(AccountActivity accountactivity)
    {
        activity = accountactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 10:
            AccountActivity.hidePhotoPanel(activity);
            break;
        default:
            break;
        }
    }
}
