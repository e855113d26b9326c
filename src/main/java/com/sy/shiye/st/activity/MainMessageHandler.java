/*
 * Applies UI updates posted to MainActivity, chosen by message code. 13 refreshes the stock header
 * and reloads valuation data when page 0 is shown, or else moves the pager to page 0. 256 hides
 * both tab views and 257 shows them. 10 sets the action button from the bundle's "cvalid"; other
 * codes do nothing.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 消息处理
 */
final class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                activity.refreshStockHeader();
                if (activity.currentPage == 0) {
                    activity.valuationView.requestData(false, true);
                } else {
                    // On other pages no request is made here; the pager only moves to page 0.
                    activity.viewPager.setCurrentItem(0);
                }
                break;
            case 256:
                activity.firstTabView.setVisibility(View.GONE);
                activity.secondTabView.setVisibility(View.GONE);
                break;
            case 257:
                activity.firstTabView.setVisibility(View.VISIBLE);
                activity.secondTabView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Code 10 passes through the switch's default case and is handled only here.
        if (msg.what != 10) {
            return;
        }

        final String cvalid = msg.getData().getString("cvalid");
        // Only "0" shows the button; null or any other value hides it.
        if ("0".equals(cvalid)) {
            activity.actionButton.setVisibility(View.VISIBLE);
        } else {
            activity.actionButton.setVisibility(View.GONE);
        }
    }
}
