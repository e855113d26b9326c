/*
 * Handler that lets an IndustryValuetionView start its two list loads from messages: what 10 loads
 * the stock list and 11 the rise-fall list.
 */
package com.sy.shiye.st.view.industry;

import android.os.Handler;
import android.os.Message;

final class IndustryValuationHandler extends Handler {
    final IndustryValuetionView view;
    
    IndustryValuationHandler(IndustryValuetionView valuationView) {
        this.view = valuationView;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other what value is ignored.
        switch(message.what) {
        case 10:
            this.view.loadStockList();
            break;
        case 11:
            this.view.loadRiseFallList();
        }

    }
}
