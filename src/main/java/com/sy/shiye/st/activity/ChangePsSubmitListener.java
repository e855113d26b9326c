/*
 * Validates the old and new password fields of ChangePsActivity on click and submits the change
 * only when every check passes. The first failing check shows its short message and stops the
 * rest.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class ChangePsSubmitListener implements View.OnClickListener {

	ChangePsSubmitListener(ChangePsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		String old_password = activity.oldPasswordEdit.getText().toString();
		String new_password = activity.newPasswordEdit.getText().toString();
		// The checks run in a fixed order: old password empty, new password empty, new password
		// shorter than six characters, new password containing characters that TextSanitizer
		// removes, and old equal to new.
		if(CommonUtils.isEmpty(old_password))
			activity.showShortMsg("\u8BF7\u8F93\u5165\u539F\u5BC6\u7801");
		else
		if(CommonUtils.isEmpty(new_password))
			activity.showShortMsg("\u8BF7\u8F93\u5165\u65B0\u5BC6\u7801");
		else
		if(new_password.length() < 6)
			activity.showShortMsg("\u65B0\u5BC6\u7801\u957F\u5EA6\u4E0D\u80FD\u5C0F\u4E8E6");
		else
		if(new_password.length() != TextSanitizer.removeInvalidChars(new_password).length())
			activity.showShortMsg("\u65B0\u5BC6\u7801\u4E0D\u80FD\u5305\u542B\u7279\u6B8A\u5B57\u7B26");
		else
		if(old_password.equals(new_password))
			activity.showShortMsg("\u539F\u5BC6\u7801\u4E0E\u65B0\u5BC6\u7801\u4E0D\u80FD\u76F8\u540C");
		else
			ChangePsActivity.submitChangePassword(activity, old_password, new_password);
	}

	private final ChangePsActivity activity;
}
