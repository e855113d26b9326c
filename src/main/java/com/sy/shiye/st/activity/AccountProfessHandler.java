/*
 * Handles messages for AccountProfessListActivity: message 1 returns the message's data Bundle to
 * the caller under extra "b" with result code 200, then closes the activity.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class AccountProfessHandler extends Handler {
    final AccountProfessListActivity activity;

    AccountProfessHandler(AccountProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value does nothing.
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("b", bundle);
                // Result code 200 matches the request code that AccountProfessClickListener uses.
                activity.setResult(200, resultIntent);
                activity.finish();
                break;
        }
    }
}
