/*
 * A code 0 reply sets an AppConfig flag, finishes each ProfessionDataDetailSearchActivity and
 * ProfessionDataDetailIdIndexActivity in the AppConfig activity stack, then finishes this
 * activity. Any other code only shows the server message.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

/**
 * Handles the reply to saveSelection; "606" resends the same value.
 */
final class DeleteCompleteCallback implements MapConsumer {
	final ProfessionDataDetailCpIndexActivity activity;
	private final String value;
	DeleteCompleteCallback(final ProfessionDataDetailCpIndexActivity activity, final String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void accept(final HashMap result) {
		try {
			if ("606".equals((String)result.get("LOGINCALLBACK"))) {
				ProfessionDataDetailCpIndexActivity.saveSelection(activity, value);
				return;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		final int code = Integer.parseInt((String)result.get("code"));
		if (code == 0) {
			AppConfig.setUserName("DATA_ADD_FLAG_RESUME");
			// Every matching activity in the stack is finished, not only the top one, so all
			// search and id-index screens close together with this one.
			for (final Activity sActivity : (List<Activity>) AppConfig.getActivityStack()) {
				if (sActivity instanceof ProfessionDataDetailSearchActivity ||
					sActivity instanceof ProfessionDataDetailIdIndexActivity) {
					sActivity.finish();
				}
			}
			activity.finish();
		} else {
			activity.showShortMsg((String)result.get("msgtxt"));
		}
	}
}
