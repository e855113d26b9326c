/*
 * Dispatches messages for the company view. Code 14 sets the channel name and reloads companies,
 * 20 starts one of the loader's three timers chosen by sortType, and 250 fetches the company list;
 * other codes do nothing.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;

final class CompanyViewHandler extends Handler {
    final MyViewCompanyView view;

    CompanyViewHandler(MyViewCompanyView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 14:
                AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
                // Both loadCompanies flags are false for this reload.
                this.view.loadCompanies(false, false);
                break;
            case 20:
                if (this.view.loader != null) {
                    // sortType comes from "refresh_mark"; values other than 0, 1 and 2 start no
                    // timer, and each timer gets HttpUtil's current request count.
                    switch (this.view.sortType) {
                        case 0:
                            this.view.loader.startSessionTimer(HttpUtil.getRequestCount());
                            break;
                        case 1:
                            this.view.loader.startFullDayTimer(HttpUtil.getRequestCount());
                            break;
                        case 2:
                            this.view.loader.startAllSessionsTimer(HttpUtil.getRequestCount());
                            break;
                    }
                }
                break;
            case 250:
                this.view.fetchCompanyList();
                break;
        }
    }
}
