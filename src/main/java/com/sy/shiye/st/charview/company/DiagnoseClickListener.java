/*
 * Click handler that opens DiagnoseStockActivity for the stock of the owning StockSummaryView.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseStockActivity;
import com.sy.shiye.st.util.ActivityNav;

final class DiagnoseClickListener implements View.OnClickListener {
	final StockSummaryView owner;

	DiagnoseClickListener(StockSummaryView owner) {
	      this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Keys and values pair by position: shortName takes owner.exchangeCode and code takes
		// owner.stockCode.
		ActivityNav.startActivityWithExtras(owner.activity, new Intent(owner.activity, DiagnoseStockActivity.class), new String[] { "shortName", "code"}, new String[] { owner.exchangeCode, owner.stockCode}, false);
	}
}
