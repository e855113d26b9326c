package com.sy.shiye.st.view.myattentionview;

import android.view.View;

/**
 * The popup is dismissed first, then the removal is confirmed.
 */
final class MoneyDismissAndReloadClick implements View.OnClickListener {

	private final MyViewMoneyView view;
	
	MoneyDismissAndReloadClick(MyViewMoneyView view) {
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		view.popupWindow.dismiss();
		MyViewMoneyView.showConfirmDialog(view);
	}

}
