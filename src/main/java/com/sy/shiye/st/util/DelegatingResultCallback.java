/*
 * Forwards each connection result code to a wrapped listener. With a null listener the callback
 * does nothing, so LoginUtil may pass null.
 */
package com.sy.shiye.st.util;

import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

final class DelegatingResultCallback implements ConnectionResultListener {
    private final ConnectionResultListener callback;

    DelegatingResultCallback(ConnectionResultListener connectionResultListener) {
        callback = connectionResultListener;
    }

    @Override
    public final void onResult(int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
