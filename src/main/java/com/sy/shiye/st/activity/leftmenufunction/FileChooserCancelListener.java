/*
 * When the chooser dialog is cancelled, answers the pending value callback with null and clears it
 * so it is answered only once.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class FileChooserCancelListener implements OnCancelListener {
    final ZQWebViewActivity activity;

    FileChooserCancelListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    FileChooserCancelListener(ZQWebViewActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Skipped if no callback is waiting.
        if (activity.valueCallback != null) {
            activity.valueCallback.onReceiveValue(null);
            activity.valueCallback = null;
        }
    }
}
