/*
 * Dispatches the view's timer messages on the handler's thread. Message codes select banner
 * loading, footer paging, a ranking reload or forwarding to the shared handler, and unknown codes
 * are ignored.
 */
package com.sy.shiye.st.view.mianview;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class HomeHandler
extends Handler {
    final HomePageView homeView;

    HomeHandler(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        
        default: {
            return;
        }
        case 250: {
            this.homeView.loadBanner();
            return;
        }
        case 11: {
            if (this.homeView.footerData == null) return;
            // Advances through the footer pages and wraps around, e.g. with three pages the index
            // runs 0, 1, 2, 0.
            ++this.homeView.pageIndex;
            if (this.homeView.pageIndex == this.homeView.footerData.size()) {
                this.homeView.pageIndex = 0;
            }
            this.homeView.footerAdapter.setData((List)this.homeView.footerData.get(this.homeView.pageIndex));
            this.homeView.footerAdapter.notifyDataSetChangedAndClearCachedViews();
            return;
        }
        case 252: {
            this.homeView.loadRanking(true, false);
            return;
        }
        case 10: {
            // Code 10 is passed on unchanged to HomePageView's static handlerRef.
            HomePageView.handlerRef.sendEmptyMessage(10);
            return;
        }
        }
    }
}
