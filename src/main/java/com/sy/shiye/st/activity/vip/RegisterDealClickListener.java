/*
 * Opens RegisterDealActivity when the register-deal text in the header of the VIP screen's bottom
 * list is tapped.
 */
package com.sy.shiye.st.activity.vip;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.RegisterDealActivity;
import com.sy.shiye.st.util.ActivityNav;

final class RegisterDealClickListener implements View.OnClickListener {
	final VipPayActivity activity;

	RegisterDealClickListener(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		ActivityNav.startActivity(activity, new Intent(activity, RegisterDealActivity.class), false);
	}
}
