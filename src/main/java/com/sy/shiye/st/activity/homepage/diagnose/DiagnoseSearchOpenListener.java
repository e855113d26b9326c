/*
 * Open button of the diagnosis entry screen. When the activity's haveZgChance is "0", it builds a
 * dialog from common_dialog with a title, content and an action view whose tap goes to
 * VipPayActivity. Any other value, including null before data arrives, starts
 * DiagnoseStockSearchActivity.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;

final class DiagnoseSearchOpenListener implements View.OnClickListener{
	final DiagnoseSearchActivity activity;

	DiagnoseSearchOpenListener(DiagnoseSearchActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		if("0".equals(activity.haveZgChance)) {
			final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
			View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog, null);
			final LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialogLinearLayout);
			TextView tv1 = (TextView) view.findViewById(R.id.buyButton);
			TextView tv2 = (TextView) view.findViewById(R.id.textView1);
			TextView tv3 = (TextView) view.findViewById(R.id.textView2);
			TextView tv4 = (TextView) view.findViewById(R.id.textView3);
			tv1.setText(activity.getResources().getString(R.string.dialog_title_odiag));
			tv3.setText(activity.getResources().getString(R.string.dialog_conetnt_odiag));
			// textView1 is hidden, so the dialog shows only the title, content and action.
			tv2.setVisibility(View.GONE);
			tv4.setText(activity.getResources().getString(R.string.dialog_action_odiag));
			tv4.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
			dialog.setContentView(view);
			dialog.show();
			// Listeners are attached after show(): the root gets the outside-tap dismissal, and
			// tv4 gets the move to the pay screen, which also closes this dialog.
			view.setOnTouchListener(new DiagnoseSearchDialogTouchListener(activity,layout,dialog));
			tv4.setOnClickListener(new DiagnoseSearchVipListener(activity,dialog));
		}else{
			Intent intent = new Intent(activity, DiagnoseStockSearchActivity.class);
			ActivityNav.startActivity(activity, intent, false);
		}
	}
}
