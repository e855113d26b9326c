/*
 * Click handler that starts ProfessionStockActivity for result from the activity AppConfig reports
 * as current. It applies a custom transition on the menu view's activity, and one second later
 * sends message 3 to the menu handler.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.AppConfig;

/** professionClickListener — opens ProfessionStockActivity and sends delayed Message */
final class ProfessionClickListener implements android.view.View.OnClickListener {

	final MyViewMenuView menuView;

	ProfessionClickListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(menuView.activity, ProfessionStockActivity.class);
		// Request code 113 identifies this launch in the current activity's onActivityResult.
		AppConfig.getCurrentActivity().startActivityForResult(intent, 113);
		menuView.activity.overridePendingTransition(2130968585,
				2130968581);

		// Send delayed Message to the menu handler
		Message message = Message.obtain();
		message.what = 3;
		menuView.handler.sendMessageDelayed(message, 1000L);
	}
}
