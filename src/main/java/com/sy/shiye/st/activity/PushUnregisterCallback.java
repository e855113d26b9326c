/*
 * When the push SDK reports unregistration, broadcasts the same callback_receiver_action as the
 * registration callback, with no extras, so a receiver cannot tell the two events apart.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.umeng.message.IUmengUnregisterCallback;

final class PushUnregisterCallback implements IUmengUnregisterCallback {
    final UILApplication application;

    PushUnregisterCallback(UILApplication application) {
        this.application = application;
    }

    @Override
    public final void onUnregistered(String s) {
        Intent intent = new Intent("callback_receiver_action");
        application.sendBroadcast(intent);
    }
}
