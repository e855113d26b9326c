/*
 * Dispatches numbered messages to MyViewIndustryView: reloading, refreshing tab 1, turning pull to
 * refresh off or on, sliding between tabs and starting polling. Unknown codes are ignored.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Handler;
import android.os.Message;

/** 行业列表消息处理 */
final class IndustryMessageHandler extends Handler {

    final MyViewIndustryView view;

    IndustryMessageHandler(MyViewIndustryView view) { this.view = view; }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 250:
                view.loadData();
                break;
            case 15:
                view.loadIndustryData(false, true);
                break;
            case 16:
                // Code 16 only notifies tabAdapter1, without clearing its cached views.
                view.tabAdapter1.notifyDataSetChanged();
                break;
            case 3:
                view.refreshLayout.setEnabled(false);
                break;
            case 4:
                view.refreshLayout.setEnabled(true);
                break;
            case 1:
                // Sliding is bounded: forward only while currentTab is below 4, back only while it
                // is above 0.
                if (view.currentTab < 4) {
                    view.slideToNext();
                }
                break;
            case 2:
                if (view.currentTab > 0) {
                    view.slideToPrevious();
                }
                break;
            case 20:
                view.startPolling();
                break;
            default:
                break;
        }
    }
}
