package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Focus listener that counts focus changes and, 700 ms later, moves focus to
 * the quantity input when there were two changes and no text change.
 */
final class CountFocusListener implements View.OnFocusChangeListener {
	final SaleStockView view;

	CountFocusListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v,
				boolean hasFocus) {
		LogUtil.i("shiye", "countEt---hasFocus----" + hasFocus);
		// Gaining and losing focus both count. For example, changes at 0 ms and 100 ms reach 2
		// before the first runnable runs at 700 ms.
		view.pendingIndex = (1 + view.pendingIndex);
		view.adapterHandler.postDelayed(new CountFocusRunnable(this), 700L);
	}
}
