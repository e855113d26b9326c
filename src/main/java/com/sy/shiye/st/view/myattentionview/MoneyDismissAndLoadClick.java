/*
 * Closes the view's popup window first, then calls loadFilterData on the same view.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

final class MoneyDismissAndLoadClick implements View.OnClickListener {

	private final MyViewMoneyView view;
	
	MoneyDismissAndLoadClick(MyViewMoneyView view) {
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		view.popupWindow.dismiss();
		view.loadFilterData();
	}

}
