/*
 * Resets HttpUtil's request, retry and error counts to zero, but only while the request count is
 * nonzero. It also gives freshTv2 the skin's check drawable and freshTv1 the pressed background,
 * then sends message 103 to the main handler.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;

final class LongRefreshClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	LongRefreshClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (HttpUtil.getRequestCount() != 0) {
			menuView.freshTv2.setBackgroundResource(ChartUtils
					.getSkinDrawableId(menuView.activity, "_left_check2"));
			menuView.freshTv1.setBackgroundResource(R.drawable.my_refresh_icon_bg_pressed);
			HttpUtil.setRequestCount(0);
			HttpUtil.setRetryCount(0);
			HttpUtil.setErrorCount(0);
			menuView.mainHandler.sendEmptyMessage(103);
		}
	}
}
