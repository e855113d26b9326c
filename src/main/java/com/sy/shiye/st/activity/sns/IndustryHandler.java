/*
 * Starts the mark and unmark tasks for the grid's sub-items: what 4 starts MarkValidTask and what
 * 5 starts UnmarkValidTask. Each task gets the Bundle's int under "valid" and uses it as the
 * sub-item index. Other codes are ignored.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class IndustryHandler extends Handler {

	final SNSChatingIndustryActivity activity;

	IndustryHandler(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			Bundle markBundle = msg.getData();
			int markValid = markBundle.getInt("valid");
			new MarkValidTask(this).execute(markValid);
			break;
		case 5:
			Bundle unMarkBundle = msg.getData();
			int unMarkValid = unMarkBundle.getInt("valid");
			new UnmarkValidTask(this).execute(unMarkValid);
			break;
		}
	}
}
