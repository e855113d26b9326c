/*
 * Checks a new title before renaming. After trimming, it must be non-empty and at most 20
 * characters; otherwise a prompt is shown and the dialog stays open. A valid title goes to
 * renameFile and closes the dialog. Length counts UTF-16 units, so one emoji may count as two.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CommonUtils;

final class TitleEditClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	private final EmojiconEditText editText;
	private final Dialog dialog;
	TitleEditClickListener(final ProfessionDataDetailActivity activity, final EmojiconEditText editText, final Dialog dialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		final String title = editText.getText().toString().trim();
		if (CommonUtils.isEmpty(title)) {
			activity.showShortMsg("请输入修改标题");
		} else if (title.length() > 20) {
			activity.showShortMsg("标题不能超过20字");
		} else {
			ProfessionDataDetailActivity.renameFile(activity, title);
			dialog.dismiss();
		}
	}
}
