package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class SnsAnswerEditScoreCallback implements MapHandler {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditScoreCallback(SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap hashmap) {
		// Only an errorcode of "444" updates the labels. Any other response changes nothing.
		boolean success = "444".equals((String) hashmap.get("errorcode"));
		try {
			if (success) {
				this.activity.spendCheck.setText("(\u672c\u6b21\u63d0\u95ee\u6d88\u8017"
						+ hashmap.get("spendScore") + "\u79ef\u5206)");
				// If goldOptions holds fewer than four entries, the catch stops the loop and the
				// remaining labels keep their text.
				for (int i = 0; i < 4; i++)
					this.activity.moneyTexts[i]
							.setText((new StringBuilder(
									String.valueOf(this.activity.goldOptions[i])))
									.append("\u4e2a").toString());

			}
		} catch (Exception exception) {
		}
	}
}
