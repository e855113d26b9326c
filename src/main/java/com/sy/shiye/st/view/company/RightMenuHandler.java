/*
 * Dispatches right-menu messages by their what code. Codes 1, 4, 5 and 6 start data requests on
 * the menu view, while 2 and 3 close the sliding menu to show content; 2 also posts what 13 to the
 * main handler after 400 ms. Codes 1 and 6 also change the app-wide channel name in AppConfig,
 * based on its current value. Codes not listed are ignored.
 */
package com.sy.shiye.st.view.company;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;

final class RightMenuHandler extends Handler {
    final RightMenuView menuView;
    RightMenuHandler(RightMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        default:
            break;
        // Example: a channel of "INDUSTRY_TO_COMPANY_RESUME" becomes
        // "ATTENTION_STAOCKANMDMONEY_FORRESUME"; any other value becomes
        // "ATTENTION_MONEY_FORRESUME".
        case 6:
            this.menuView.requesMoneyData(false);
            this.menuView.threeExpand = true;
            if ("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig.getChannelName())) {
                AppConfig.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
            } else {
                AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
            }
            break;
        case 2:
        	this.menuView.slidingMenu.showContent();
            // The delayed message is sent after showContent has been called, 400 ms later, to the
            // view's mainHandler rather than to this handler.
            Message delayed = Message.obtain();
            delayed.what = 13;
            this.menuView.mainHandler.sendMessageDelayed(delayed, 400L);
            break;
        case 3:
        	this.menuView.slidingMenu.showContent();
            break;
        // If the channel is "ATTENTION_MONEY_FORRESUME" it becomes the combined name, otherwise
        // "INDUSTRY_TO_COMPANY_RESUME". So code 6 followed by code 1, starting from any other
        // channel, ends at "ATTENTION_STAOCKANMDMONEY_FORRESUME".
        case 1:
        	this.menuView.requesAllStockData(true,true);
            if ("ATTENTION_MONEY_FORRESUME".equals(AppConfig.getChannelName())) {
                AppConfig.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
            } else {
                AppConfig.setChannelName("INDUSTRY_TO_COMPANY_RESUME");
            }
            break;
        case 4:
        	this.menuView.requesIndustryData(true);
        	this.menuView.twoExpand = true;
            break;
        case 5:
        	this.menuView.formartrequesIdeaData(HttpUtil.getActivities());
        }
    }
}
