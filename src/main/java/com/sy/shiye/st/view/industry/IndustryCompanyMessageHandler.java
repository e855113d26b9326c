/*
 * Handles messages for IndustryCompanyView. what 0 dismisses the progress dialog. what 1 sends
 * message 12 to the static mainHandler, then refreshes the list at the group and child positions
 * carried in the Bundle.
 */
package com.sy.shiye.st.view.industry;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class IndustryCompanyMessageHandler extends Handler {
	final IndustryCompanyView owner;

	IndustryCompanyMessageHandler(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.mContext.dismissProgressDialog();
			break;
		
		case 1:
			IndustryCompanyView.mainHandler.sendEmptyMessage(12);
			Bundle flotageData = msg.getData();
			// Bundle.getInt returns 0 for a missing key, so a message with no positions refreshes
			// group 0, child 0.
			int groupPosition = flotageData.getInt("groupPosition");
			int childPosition = flotageData.getInt("childPosition");
			owner.refreshExpandData(groupPosition,childPosition);
			break;
			
		default:
			break;
		}
	}
}
