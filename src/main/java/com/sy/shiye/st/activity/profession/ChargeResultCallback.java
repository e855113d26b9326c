/*
 * Handles the server reply to renaming the current file. When LOGINCALLBACK is "606" it sends the
 * same rename again through renameFile and stops. Otherwise, code 1 stores the new name on the
 * activity and shows it in the title text, the date text and the list header. Any other code only
 * shows the server message.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

final class ChargeResultCallback implements MapConsumer {
	final ProfessionDataDetailActivity activity;
	private final String value;
	ChargeResultCallback(final ProfessionDataDetailActivity activity, final String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void accept(final HashMap result) {
		try {
			// The lookup and cast sit in a try, so an unexpected LOGINCALLBACK value is printed
			// and handling falls through to the code check.
			if ("606".equals((String)result.get("LOGINCALLBACK"))) {
				ProfessionDataDetailActivity.renameFile(activity, value);
				return;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		final int code = Integer.parseInt((String)result.get("code"));
		if (code == 1) {
			activity.showShortMsg((String)result.get("msgtxt"));
			activity.fileName = this.value;
			// Joined as "title,createDate"; title and date are shown from their own fields. substring(0, 10) needs
			// createDate to have at least ten characters.
			activity.titleWithDate = activity.fileName + "," + activity.createDate;
			activity.titleText.setText(this.value);
			activity.dateText.setText(String.valueOf(activity.createDate).substring(0, 10));
			// The header is rebuilt from titleWithDate and cached row views are dropped, so the
			// new title shows at once.
			activity.listAdapter.setHeadUrl(activity.titleWithDate);
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
			AppConfig.setChannelName("DATA_CHARGE_FALG");
		} else {
			activity.showShortMsg((String)result.get("msgtxt"));
		}
	}
}
