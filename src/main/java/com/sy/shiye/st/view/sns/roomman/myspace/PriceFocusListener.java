package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Focus listener on the price input that counts focus changes and, 700 ms
 * later, moves focus to the quantity input when there were two changes and
 * no text change.
 */
final class PriceFocusListener implements View.OnFocusChangeListener {
	final SaleStockView view;

	PriceFocusListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v,
				boolean hasFocus) {
		LogUtil.i("shiye", "priceEt---hasFocus----" + hasFocus);
		// Gaining and losing focus both count. For example, changes at 0 ms and 100 ms reach 2
		// before the first runnable runs at 700 ms.
		view.pendingCount = (1 + view.pendingCount);
		view.adapterHandler.postDelayed(new PriceFocusRunnable(this), 700L);
	}
}
