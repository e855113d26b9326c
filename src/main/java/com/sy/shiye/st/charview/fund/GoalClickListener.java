/*
 * Opens MoneyGeneralTipDetailActivity for the goal text of a FundInfoCard. It passes type "2", a
 * fixed title and the text shown at click time, then sets the transition animations by resource
 * id.
 */
package com.sy.shiye.st.charview.fund;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyGeneralTipDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class GoalClickListener implements View.OnClickListener {
	final FundInfoCard cardView;

	GoalClickListener(FundInfoCard cardView) {
		this.cardView = cardView;
	}

	@Override
	public final void onClick(View view) {
		ActivityNav.startActivityWithExtras(this.cardView.activity,
				new Intent(this.cardView.activity, MoneyGeneralTipDetailActivity.class),
				new String[]{"type", "title", "content"}, new String[]{"2", "投资目标",
						this.cardView.goalText.getText().toString()},
				false);
		this.cardView.activity.overridePendingTransition(2130968585, 2130968581);
	}
}
