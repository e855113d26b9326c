/*
 * Click callback for the scrolling profit-ranking chart. The no-argument dostuff opens
 * SecurityDetailActivity with extras type "2" and the page's stockName, and does nothing when the
 * name is empty; the coordinate variant ignores the tap.
 */
package com.sy.shiye.st.charview.netvalue;

import android.content.Intent;

import com.obbenor.datalib.ClickStuff;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.SecurityDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class StockClickListener implements ClickStuff {
	StockClickListener(ProfitListView profitListPage, BaseActivity activity) {
		this.page = profitListPage;
		this.activity = activity;
	}

	@Override
	public final void dostuff(float x, float y) {
	}

	@Override
	public final void dostuff() {
		// stockName is read at click time rather than when the listener is built.
		if (!CommonUtils.isEmpty(this.page.stockName)) {
			ActivityNav.startActivityWithExtras(this.activity,
					new Intent(this.activity, SecurityDetailActivity.class),
					new String[] { "type", "stockName" }, new String[] { "2",
							this.page.stockName }, false);
		}
	}

	final ProfitListView page;
	private final BaseActivity activity;

}
