/*
 * Handles a submit reply by its code: 1 sets result 216 and finishes, 9 opens the recharge dialog,
 * and any other code shows msgtxt.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class SnsAnswerEditResultCallback implements MapConsumer {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditResultCallback(SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap hashmap) {
		// code must be a numeric string. A missing or non-numeric code makes parseInt throw.
		switch (Integer.parseInt((String) hashmap.get("code"))) {
		case 1:
			this.activity.setResult(216);
			this.activity.finish();
			break;

		case 9:
			SnsAnswerEditActivity.showRechargeDialog(this.activity);
			break;

		default:
			this.activity.showShortMsg((String) hashmap.get("msgtxt"));
			break;
		}
	}
}
