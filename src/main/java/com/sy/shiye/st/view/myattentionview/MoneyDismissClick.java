/*
 * Dismisses the dialog given at construction; the view argument is accepted but not stored.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

final class MoneyDismissClick implements View.OnClickListener {

	private final Dialog dialog;
	
	MoneyDismissClick(MyViewMoneyView view,Dialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
