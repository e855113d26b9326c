package com.sy.shiye.st.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 收起系统软键盘
 */
public final class KeyboardUtil {
	private static KeyboardUtil instance;
	private InputMethodManager inputMethodManager;

	private KeyboardUtil(Context context) {
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static KeyboardUtil getInstance(Context context) {
		if (instance == null) {
			instance = new KeyboardUtil(context.getApplicationContext());
		}
		return instance;
	}

	public void hide(EditText editText) {
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
