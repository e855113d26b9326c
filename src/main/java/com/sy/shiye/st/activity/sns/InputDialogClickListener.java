package com.sy.shiye.st.activity.sns;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InputDialogClickListener implements View.OnClickListener {

	final SNSMainActivity2 activity;
	private final android.widget.EditText editText;

	InputDialogClickListener(SNSMainActivity2 activity, android.widget.EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	// Confirms the typed text by closing the soft keyboard over it
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
