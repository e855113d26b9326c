/*
 * Handles messages sent to the fragment's own handler. Message 13 is forwarded to the static
 * uiHandler, 14 stores its obj as headUrl, and 21 redraws the list. Messages 250 and 251 store a
 * MarketTimer only when none is held, so later timers are ignored until a refresh clears the
 * fields.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.MarketTimer;

final class ValuationHandler extends Handler {

    final USValuetionView view;

    ValuationHandler(USValuetionView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                USValuetionView.uiHandler.sendEmptyMessage(13);
                break;
            case 14:
                view.headUrl = (String)msg.obj;
                break;
            case 21:
                view.listView.postInvalidate();
                view.adapter.notifyDataSetChanged();
                break;
            case 250:// 实时行情
                if (view.realtimeView == null) {
                    view.realtimeView = (MarketTimer) msg.obj;
                }
                break;
            case 251:
                if (view.secondView == null) {
                    view.secondView = (MarketTimer) msg.obj;
                }
                break;
        }
    }
}
