/*
 * Turns messages into dialogs on ProfessionDataActivity: 100 opens a confirm dialog for the
 * fileCode in the message's bundle, 11 opens the create dialog, and other codes are ignored.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ProfessionDataHandler extends Handler {
	final ProfessionDataActivity activity;
	
	ProfessionDataHandler(ProfessionDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;
        case 100:
            Bundle data = message.getData();
            ProfessionDataActivity.showConfirmDialog(activity, data.getString("fileCode"));
            break;
        case 11:
            ProfessionDataActivity.showCreateDialog(activity);
            break;
        }
    }
}
