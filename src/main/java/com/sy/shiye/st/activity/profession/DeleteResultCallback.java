/*
 * Handles the server reply to a delete. It keeps flag and fileCode so that a "606" LOGINCALLBACK
 * value resends the very same delete. Code 0 reloads the list, clears the chosen ids, hides the
 * bottom bar and hint text, and resets the add button image. The server message is shown for every
 * code.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;
import com.sy.shiye.st.R;

import java.util.HashMap;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

final class DeleteResultCallback implements MapConsumer {
	final ProfessionDataDetailActivity activity;
	private final boolean flag;
	private final String fileCode;
	DeleteResultCallback(final ProfessionDataDetailActivity activity, final boolean flag, final String fileCode) {
		this.activity = activity;
		this.flag = flag;
		this.fileCode = fileCode;
	}

	@Override
	public final void accept(final HashMap result) {
		try {
			if ("606".equals((String)result.get("LOGINCALLBACK"))) {
				ProfessionDataDetailActivity.deleteData(activity, flag, fileCode);
				return;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		final int code = Integer.parseInt((String)result.get("code"));
		if (code == 0) {
			activity.loadData(false, true);
			activity.dataList.clear();
			activity.bottomBar.setVisibility(View.GONE);
			activity.hintText.setVisibility(View.GONE);
			activity.addButton.setImageResource(R.drawable.pfs_dd_btn_bg01);
			AppConfig.setChannelName("DATA_CHARGE_FALG");
		}
		activity.showShortMsg((String)result.get("msgtxt"));
	}
}
