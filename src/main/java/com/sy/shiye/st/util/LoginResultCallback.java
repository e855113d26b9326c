/*
 * Adapts a Task to a connection result listener. The result code is ignored, and the task runs if
 * it is not null.
 */
package com.sy.shiye.st.util;

import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

final class LoginResultCallback implements ConnectionResultListener {
    private final Task task;

    LoginResultCallback(Task task) {
        this.task = task;
    }

    @Override
    public final void onResult(int result) {
        if (task != null) {
            task.execute();
        }
    }
}
