/*
 * Applies changes to the main screen on the handler's thread, chosen by the message's what code:
 * refreshing the header and valuation page, hiding or showing the two header texts, or setting
 * menu and order button visibility from bundle flags. Unknown codes are ignored.
 */
package com.sy.shiye.st.activity.us;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MainMessageHandler extends Handler {
    final USMainActivity activity;

    MainMessageHandler(USMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 13:
                activity.refreshStockHeader();
                // Only page 0 reloads in place; from any other page the pager is sent back to page
                // 0 instead.
                if (activity.currentPage == 0) {
                    activity.valuationView.loadData(false, true);
                } else {
                    activity.viewPager.setCurrentItem(0);
                }
                break;
            case 256:
                activity.headerTextOne.setVisibility(View.GONE);
                activity.headerTextTwo.setVisibility(View.GONE);
                break;
            case 257:
                activity.headerTextOne.setVisibility(View.VISIBLE);
                activity.headerTextTwo.setVisibility(View.VISIBLE);
                break;
            case 10:
                 // A missing key gives null, which fails both equals checks, so the matching
                 // button is hidden.
                 if ("0".equals(msg.getData().getString("cvalid"))) {
                 activity.menuButton.setVisibility(View.VISIBLE);
                 } else {
                 activity.menuButton.setVisibility(View.GONE);
                 }
                 if ("1".equals(msg.getData().getString("us_trade_open_flag")))
                 { activity.orderButton.setVisibility(View.VISIBLE); } else {
                 activity.orderButton.setVisibility(View.GONE); }

                break;
            default:
                break;
        }
    }
}
