/*
 * Watches screen on and off broadcasts through a ScreenStateReceiver. setListener stores the
 * callback and registers the receiver, and stop unregisters it, so setListener must come first.
 * The callback field is package-visible, and the receiver is built with a reference to this
 * watcher.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 监听屏幕的开关，关屏时通知screenOffCallback
 */
public final class ConnectionWatcher {
    private Context context;
    private ScreenStateReceiver receiver;
    ScreenOffCallback screenOffCallback;

    public ConnectionWatcher(Context context) {
        this.context = context;
        receiver = new ScreenStateReceiver(this, (byte) 0);
    }

    public final void setListener(ScreenOffCallback callback) {
        screenOffCallback = callback;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        context.registerReceiver(receiver, filter);
    }

    public final void stop() {
        context.unregisterReceiver(receiver);
    }
}
