/*
 * Broadcast receiver for screen-on and screen-off events. When the screen turns off, it calls the
 * owning ConnectionWatcher's screenOffCallback.
 */
package com.sy.shiye.st.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ConnectionWatcher owner;
    private String action;

    private ScreenStateReceiver(ConnectionWatcher connectionWatcher) {
        action = null;
        owner = connectionWatcher;
    }

    /* synthetic */ ScreenStateReceiver(ConnectionWatcher connectionWatcher, byte b) {
        // The byte argument is never read; this constructor only lets code outside the class reach
        // the private one.
        this(connectionWatcher);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            ScreenOffCallback screenOffCallback = owner.screenOffCallback;
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            // owner.screenOffCallback must be non-null before the screen turns off.
            owner.screenOffCallback.onScreenOff();
        }
    }
}
