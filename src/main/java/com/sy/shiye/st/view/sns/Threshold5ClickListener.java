/*
 * On click, parses availableCount and shows the threshold message for "5" when it is at least 5,
 * otherwise the hint; "4" gives the hint.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class Threshold5ClickListener implements View.OnClickListener {
	final SNSGroupChatingView chatView;

	Threshold5ClickListener(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	public final void onClick(View v) {
		if (Integer.parseInt(this.chatView.availableCount) >= 5)
			SNSGroupChatingView.showThresholdMessage(this.chatView, "5");
		else {
			SNSGroupChatingView.showThresholdHint(this.chatView);
		}
	}
}
