/*
 * Handler owned by a SearchCompanyDialog. what 0 calls its search with true and the trimmed search
 * text. what 3 hands the message bundle to its listener and dismisses its dialog, and does nothing
 * when no listener is set.
 */
package com.sy.shiye.st.view;

import android.os.Handler;
import android.os.Message;

final class ShareHandler extends Handler {
    final SearchCompanyDialog owner;

    ShareHandler(SearchCompanyDialog owner) {
        super();
        this.owner = owner;
    }

    @SuppressWarnings("boxing")
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 0:
            owner.search(true, owner.searchInput.getText().toString().trim());
            break;
        case 3:
            if (owner.listener != null) {
                owner.listener.onResult(msg.getData());
                owner.dialog.dismiss();
            }
            break;
        }
    }
}
