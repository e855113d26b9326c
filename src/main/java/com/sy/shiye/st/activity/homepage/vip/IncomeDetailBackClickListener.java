/*
 * Back-button click handler that finishes VipPolicyIncomeDetailActivity with the same left-enter,
 * right-exit animation its back key uses.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

import com.sy.shiye.st.R;

final class IncomeDetailBackClickListener implements View.OnClickListener {

	final VipPolicyIncomeDetailActivity activity;
	
	IncomeDetailBackClickListener(VipPolicyIncomeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
	}

}
