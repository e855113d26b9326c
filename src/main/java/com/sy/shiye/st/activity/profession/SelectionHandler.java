/*
 * Keeps dataList, the chosen ids that SubmitSelectionClickListener joins, in step with messages.
 * Code 100 adds the message's "id" string and 200 removes it, each checked first so that an id
 * appears at most once. Other codes are ignored.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.os.Message;

final class SelectionHandler extends Handler {
	final ProfessionDataDetailCpIndexActivity activity;
	SelectionHandler(final ProfessionDataDetailCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		final String content = msg.getData().getString("id");
		switch (msg.what) {
			case 100:
				if (!activity.dataList.contains(content)) {
					activity.dataList.add(content);
				}
				break;
			case 200:
				if (activity.dataList.contains(content)) {
					activity.dataList.remove(content);
				}
				break;
			default:
				break;
		}
	}
}
