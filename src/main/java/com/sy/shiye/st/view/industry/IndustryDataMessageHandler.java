/*
 * Handles messages for IndustryDataView. Only what 0 has an effect, dismissing the view's progress
 * dialog; every other code is ignored.
 */
package com.sy.shiye.st.view.industry;

import android.os.Handler;
import android.os.Message;

final class IndustryDataMessageHandler extends Handler {
    IndustryDataMessageHandler(IndustryDataView view) {
    	owner = view;
    }

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				owner.mContext.dismissProgressDialog();
				break;
			
			default:
				break;
		}
	}
	
	final IndustryDataView owner;
}
