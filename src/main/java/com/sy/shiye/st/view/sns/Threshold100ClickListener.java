/*
 * On click, parses availableCount and shows the threshold message for "100" when it is at least
 * 100, else the hint; "99" gives the hint.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class Threshold100ClickListener implements View.OnClickListener {
	final SNSGroupChatingView chatView;

	Threshold100ClickListener(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	public final void onClick(View v) {
		if (Integer.parseInt(this.chatView.availableCount) >= 100)
			SNSGroupChatingView.showThresholdMessage(this.chatView, "100");
		else {
			SNSGroupChatingView.showThresholdHint(this.chatView);
		}
	}
}
