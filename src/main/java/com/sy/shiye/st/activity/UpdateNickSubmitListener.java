/*
 * Validates the trimmed nickname from UpdateNickActivity; only when every check passes does it
 * hide the keyboard and call submitNick.
 */
package com.sy.shiye.st.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class UpdateNickSubmitListener implements View.OnClickListener {
    final UpdateNickActivity activity;

    UpdateNickSubmitListener(UpdateNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String nick = activity.nickEdit.getText().toString().trim();
        // Checks run in order and each failure shows its own message: empty, then more than 8
        // characters of trimmed text (nine is rejected), then nothing left after
        // TextSanitizer.removeInvalidChars.
        if (CommonUtils.isEmpty(nick)) {
            activity.showShortMsg("昵称不能为空");
        } else if (nick.length() > 8) {
            activity.showShortMsg("昵称不能超过八个字");
        } else if (TextSanitizer.removeInvalidChars(nick).length() <= 0) {
            activity.showShortMsg("最少包含一个汉字或字母");
        } else {
            // Hiding the keyboard is best effort; a missing focus view or service throws, the
            // error is ignored and submission still goes ahead.
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception ignored) {
            }
            UpdateNickActivity.submitNick(activity, nick);
        }
    }
}
