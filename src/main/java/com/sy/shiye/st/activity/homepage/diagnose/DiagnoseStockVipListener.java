/*
 * Action of the VIP dialog on the per-stock screen: opens VipPayActivity with requetType "2" for a
 * result under request code 224 and closes the dialog; a 224 result makes DiagnoseStockActivity
 * reload.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.vip.VipPayActivity;
import com.sy.shiye.st.util.ActivityNav;

final class DiagnoseStockVipListener implements View.OnClickListener{
	final DiagnoseStockActivity activity;
	private final Dialog dialog;

	DiagnoseStockVipListener(DiagnoseStockActivity activity,Dialog dialog){
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, VipPayActivity.class);
		String[] keys =new String[]{"requetType"};
		String[] values =new String[]{"2"};
		ActivityNav.startActivityForResultWithExtras(activity,intent, keys, values,true,224);
		dialog.dismiss();
	}
}
