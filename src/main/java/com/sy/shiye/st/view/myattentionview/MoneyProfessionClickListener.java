/*
 * Click handler that starts ProfessionStockActivity from the money view's context through
 * ActivityNav, passing false and setting no custom transition.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.ActivityNav;

/** Opens ProfessionStockActivity from the money tab */
final class MoneyProfessionClickListener implements android.view.View.OnClickListener {

	final MyViewMoneyView moneyView;

	MoneyProfessionClickListener(MyViewMoneyView moneyView) {
		this.moneyView = moneyView;
	}

	@Override
	public final void onClick(View v) {
		ActivityNav.startActivity(
				moneyView.mContext,
				new Intent(moneyView.mContext, ProfessionStockActivity.class),
				false);
	}
}
