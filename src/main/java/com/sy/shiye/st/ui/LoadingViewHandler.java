/*
 * Handler that redraws a LoadingView on messages with what 1, then hands every message to the base
 * Handler.
 */
package com.sy.shiye.st.ui;

import android.os.Handler;
import android.os.Message;

final class LoadingViewHandler extends Handler
{

    final LoadingView loadingView;

    LoadingViewHandler(LoadingView loadingview)
    {
        super();
        this.loadingView = loadingview;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        // Only what 1 triggers invalidate, which must run on the handler's thread.
        case 1:
            loadingView.invalidate();
            break;
        }
        super.handleMessage(message);
    }
}
