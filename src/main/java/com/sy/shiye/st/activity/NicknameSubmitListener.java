/*
 * Checks the trimmed nickname before saving it; each failed check shows its own short message and
 * stops, and only a name that passes all three checks reaches saveUserInfo.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class NicknameSubmitListener implements View.OnClickListener {
    final CompleteUserInfoActivity activity;

    NicknameSubmitListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.nicknameEdit.getText().toString().trim();
        // The checks run in order: empty, then over 8 characters, then nothing left after
        // removeInvalidChars, so a 9-character name is rejected for length before its characters
        // are checked.
        if (CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8BF7\u8BBE\u7F6E\u7528\u6237\u6635\u79F0");
        else
        if (s.length() > 8)
            activity.showShortMsg("\u6635\u79F0\u4E0D\u80FD\u8D85\u8FC7\u516B\u4E2A\u5B57");
        else
        if (TextSanitizer.removeInvalidChars(s).length() <= 0)
            activity.showShortMsg("\u6700\u5C11\u5305\u542B\u4E00\u4E2A\u6C49\u5B57\u6216\u5B57\u6BCD");
        else
            CompleteUserInfoActivity.saveUserInfo(activity, s);
    }
}
