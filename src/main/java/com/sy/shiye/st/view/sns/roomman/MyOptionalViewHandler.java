/*
 * Handles messages for the optional-stock view. Message 14 sets the channel name and calls
 * loadOptional with false and false, and 20 starts the loader's session timer with the current
 * HTTP request count. Message 250 calls reloadOptional, and all other codes are ignored.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;

final class MyOptionalViewHandler extends Handler {

    final MyOptionalView view;

    MyOptionalViewHandler(MyOptionalView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 14:
                AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
                view.loadOptional(false, false);
                break;
            case 20:
                if (view.loader != null) {
                    view.loader.startSessionTimer(HttpUtil.getRequestCount());
                }
                break;
            case 250:
                view.reloadOptional();
                break;
        }
    }
}
