/*
 * On click, parses availableCount and shows the threshold message for "50" when it is at least 50,
 * otherwise the hint; "50" gives the message.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class Threshold50ClickListener implements View.OnClickListener {
	final SNSGroupChatingView chatView;

	Threshold50ClickListener(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	public final void onClick(View v) {
		if (Integer.parseInt(this.chatView.availableCount) >= 50)
			SNSGroupChatingView.showThresholdMessage(this.chatView, "50");
		else {
			SNSGroupChatingView.showThresholdHint(this.chatView);
		}
	}
}
