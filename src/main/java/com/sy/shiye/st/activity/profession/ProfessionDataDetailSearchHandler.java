/*
 * Runs a search from the activity's message queue: message 0 searches the trimmed search-field
 * text with the flag true, and other message codes are ignored.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.os.Message;

final class ProfessionDataDetailSearchHandler extends Handler {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchHandler(ProfessionDataDetailSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                activity.searchCompany(true, activity.searchEdit.getText().toString().trim());
                break;
        }
    }
}
