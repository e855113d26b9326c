/*
 * Click handler that starts the VIP payment screen for a result, with extra "requetType" set to
 * "4" and request code 0xe0, and then dismisses the dialog that held the button.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipPayClickListener implements View.OnClickListener
{
	private final BaseActivity activity;
	private final Dialog dialog;
	
	VipPayClickListener(final BaseActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		ActivityNav.startActivityForResultWithExtras(this.activity, new Intent(activity, VipPayActivity.class), new String[]{"requetType"}, new String[]{"4"}, false, 0xe0);
		dialog.dismiss();
	}
}
