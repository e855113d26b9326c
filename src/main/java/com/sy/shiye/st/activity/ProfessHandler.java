/*
 * Handler for RgProfessListActivity that reads "code" and "name" from a message's data Bundle and
 * passes them to saveProfession.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ProfessHandler extends Handler {
    final RgProfessListActivity activity;

    ProfessHandler(RgProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Only messages with what == 1 are handled; all other codes are ignored.
        if (message.what == 1) {
            Bundle bundle = message.getData();
            RgProfessListActivity.saveProfession(activity, bundle.getString("code"), bundle.getString("name"));
        }
    }
}
