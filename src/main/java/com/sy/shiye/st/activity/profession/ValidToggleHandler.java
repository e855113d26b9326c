/*
 * Turns messages into background logo updates: what 5 starts DisableLogoTask and what 4 starts
 * EnableLogoTask. Each task gets the message's "valid" int as the entry index, which is 0 when the
 * key is absent.
 */
package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.os.Message;

final class ValidToggleHandler extends Handler {
	final ProfessionDataDetailIdIndexActivity activity;
	ValidToggleHandler(final ProfessionDataDetailIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 5:
				new DisableLogoTask(this).execute(new Integer[] { Integer.valueOf(msg.getData().getInt("valid")) });
				break;
			case 4:
				new EnableLogoTask(this).execute(new Integer[] { Integer.valueOf(msg.getData().getInt("valid")) });
				break;
			default:
				break;
		}
	}
}
