/*
 * Mirrors LongRefreshClickListener. Only while HttpUtil's request count is zero, it sets the
 * request, retry and error counts to 5000, 60000 and 30000, gives freshTv1 the skin's check
 * drawable and freshTv2 the pressed background, and sends message 103.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;

final class ShortRefreshClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	ShortRefreshClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (HttpUtil.getRequestCount() == 0) {
			menuView.freshTv1.setBackgroundResource(ChartUtils
					.getSkinDrawableId(menuView.activity, "_left_check1"));
			menuView.freshTv2.setBackgroundResource(R.drawable.my_refresh_icon_bg_pressed);
			HttpUtil.setRequestCount(5000);
			HttpUtil.setRetryCount(60000);
			HttpUtil.setErrorCount(30000);
			menuView.mainHandler.sendEmptyMessage(103);
		}
	}
}
