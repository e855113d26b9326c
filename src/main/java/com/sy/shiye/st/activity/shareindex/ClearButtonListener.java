package com.sy.shiye.st.activity.shareindex;

import android.view.View;

import com.sy.shiye.st.R;

final class ClearButtonListener implements View.OnClickListener {

	final ReplaySearchActivity activity;

	ClearButtonListener(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	// The title bar's left button leaves the search like the back key
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.tran_none, R.anim.tran_down);
	}
}
