package com.sy.shiye.st.activity.ipo;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {

	final IPOPregressActivity activity;

	BackButtonClickListener(IPOPregressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
