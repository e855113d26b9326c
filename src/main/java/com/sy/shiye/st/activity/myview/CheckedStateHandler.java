/*
 * Keeps the select-all checkbox of AttentionCompanyEditActivity in line with posted messages: what
 * 1 unchecks it, what 2 checks it, and any other value is ignored.
 */
package com.sy.shiye.st.activity.myview;

import android.os.Handler;
import android.os.Message;

/**
 * 处理更新全局全选按钮的状态
 */
final class CheckedStateHandler extends Handler {
	final AttentionCompanyEditActivity activity;

	CheckedStateHandler(AttentionCompanyEditActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// Testing the current state first means setChecked is called only when the state
			// actually changes.
			if (activity.selectAllBox.isChecked()) {
				activity.selectAllBox.setChecked(false);
			}
			break;
		}
		case 2: {
			if (!activity.selectAllBox.isChecked()) {
				activity.selectAllBox.setChecked(true);
			}
			break;
		}
		}
	}
}
