/*
 * On click, parses availableCount and shows the threshold message for "10" when it is at least 10,
 * otherwise the hint; "7" gives the hint.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class Threshold10ClickListener implements View.OnClickListener {
	final SNSGroupChatingView chatView;

	Threshold10ClickListener(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	public final void onClick(View v) {
		if (Integer.parseInt(this.chatView.availableCount) >= 10)
			SNSGroupChatingView.showThresholdMessage(this.chatView, "10");
		else {
			SNSGroupChatingView.showThresholdHint(this.chatView);
		}
	}
}
