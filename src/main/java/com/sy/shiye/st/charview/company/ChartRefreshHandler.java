/*
 * Dispatches refresh messages for CompanyChartView. Message 10, sent from the view's constructor,
 * creates a MarketTimer bound to this same handler and starts it; message 250 triggers a new data
 * load; other codes are ignored.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MarketTimer;

final class ChartRefreshHandler extends Handler {
    final CompanyChartView owner;

    ChartRefreshHandler(CompanyChartView cCV) {
        super();
        owner = cCV;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default: {
                break;
            }
            case 10: {
                owner.refreshTimer = new MarketTimer(owner.refreshHandler);
                owner.refreshTimer.startSessionTimer(HttpUtil.getRetryCount());
                break;
            }
            case 250: {
                owner.loadData();
                break;
            }
        }
    }
}
