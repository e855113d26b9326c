/*
 * Checks the trimmed title typed in the dialog. When the title passes, the listener calls
 * savePolicy with that text and the stored title, then closes the dialog and clears the field.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class TitleConfirmClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final EmojiconEditText editText;
    private final String title;
    private final Dialog dialog;

    TitleConfirmClickListener(BigDataCreateOwnPolicyActivity activity, EmojiconEditText editText,
                              String title, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = this.editText.getText().toString().trim();
        // Empty or whitespace-only input shows a prompt asking for a title.
        if (CommonUtils.isEmpty(text)) {
            this.activity.showShortMsg("请填写标题");
        } else if ("".equals(TextSanitizer.removeInvalidChars(text)) || TextSanitizer.removeInvalidChars(text) == null) {
            this.activity.showShortMsg("标题不能全部为表情");
        } else {
            // Input that removeInvalidChars reduces to empty, such as all emoji, was rejected
            // above. savePolicy still receives the trimmed text, not the sanitized one.
            this.activity.savePolicy(text, this.title);
            this.dialog.dismiss();
            this.editText.setText("");
        }
    }
}
