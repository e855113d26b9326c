/*
 * When the push SDK reports registration, broadcasts callback_receiver_action from the
 * application; the registration id argument is not passed on.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {
    final UILApplication application;

    PushRegisterCallback(UILApplication application) {
        this.application = application;
    }

    @Override
    public final void onRegistered(String s) {
        Intent intent = new Intent("callback_receiver_action");
        application.sendBroadcast(intent);
    }
}
