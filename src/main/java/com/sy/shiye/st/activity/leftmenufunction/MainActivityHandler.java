package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.AppConstants;

final class MainActivityHandler extends Handler {
    final ChianEconomyMainActivity activity;

    MainActivityHandler(ChianEconomyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case AppConstants.ATTENTION_TRADE_CHANGE:
                activity.rightMenuView.requesAllStockData(false, (Boolean) ((Object[]) message.obj)[1]);
                break;
            case AppConstants.FEEDBACKER_MESSAGE:
                activity.rightMenuView.requesAllStockData(false, false);
                break;
            case AppConstants.INDUSTRY_CHANGE:
                activity.rightMenuView.requesIndustryData(false, null);
                break;
            default:
                break;
        }
    }
}
