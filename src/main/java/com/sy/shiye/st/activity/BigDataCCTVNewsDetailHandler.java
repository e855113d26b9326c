/*
 * Handler for the news detail activity. Message code 10 copies the bundle's "policyId" into
 * condId, which the list-open listener later forwards. Any other message code does nothing.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class BigDataCCTVNewsDetailHandler extends Handler {
    final BigDataCCTVNewsDetailActivity activity;

    BigDataCCTVNewsDetailHandler(BigDataCCTVNewsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
        	Bundle bundle = msg.getData();
        	this.activity.condId = bundle.getString("policyId");
        	bundle.getInt("position");
        }
    }
}
