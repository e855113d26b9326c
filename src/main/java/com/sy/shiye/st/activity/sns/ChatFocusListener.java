package com.sy.shiye.st.activity.sns;

import android.view.View;

final class ChatFocusListener implements View.OnFocusChangeListener {

	final SNSGroupChatingActivity activity;

	ChatFocusListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// The keyboard takes the place of the face panel and the menu
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.btFaceLayout.setVisibility(View.GONE);
			activity.gridView.setVisibility(View.GONE);
		}
	}
}
