/*
 * Runs on the UI thread after a "444" company-list result and refreshes the view's adapter, its
 * last update time and its loader.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class CompanyListNotifier implements Runnable {

    final CompanyListCallback callback;
    private final HashMap result;

    CompanyListNotifier(CompanyListCallback callback, HashMap result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Acts only when the map's "companyList" entry is empty and an adapter exists.
        // CompanyTabParser writes that key when a response holds no company array.
        if (CommonUtils.isEmpty((String) this.result.get("companyList")) &&
                callback.view.adapter != null) {
            callback.view.adapter.notifyDataSetChanged();
            // The update time is stored in epoch milliseconds, and the loader is re-enabled only
            // after the adapter has been told to redraw.
            callback.view.lastUpdateTime = System.currentTimeMillis();
            if (callback.view.loader != null) {
                callback.view.loader.setActive(true);
            }
        }
    }
}
