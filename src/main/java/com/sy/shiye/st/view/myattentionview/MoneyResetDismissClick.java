/*
 * Click handler that calls postFundCode for the money view, then dismisses the dialog given at
 * construction.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

final class MoneyResetDismissClick implements View.OnClickListener {

	private final MyViewMoneyView view;
	private final Dialog dialog;
	
	MoneyResetDismissClick(MyViewMoneyView view,Dialog dialog) {
		this.view=view;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		MyViewMoneyView.postFundCode(view);
		dialog.dismiss();
	}

}
