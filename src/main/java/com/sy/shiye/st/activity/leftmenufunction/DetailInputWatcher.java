/*
 * Watches the stairs detail reply field. It opens the reply-user list when the text ends in "@"
 * and reports the remaining characters to the activity's handler.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.ActivityNav;

final class DetailInputWatcher implements TextWatcher {
    final StairsDetailActivity activity;

    DetailInputWatcher(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        // This fires on every change, including a deletion that leaves "@" as the last character.
        // The list opens for result with request code 211, with userId, contentId and moduleFlag
        // "1".
        if (s.toString().endsWith("@")) {
            ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, ReplayUserListActivity.class),
                    new String[] { "userId", "contentId", "moduleFlag" },
                    new String[] { activity.muserId, activity.talkId, "1" }, false, 211);
        }
        // arg1 carries the characters left under 200; for example, 180 typed gives 20, and 210
        // gives -10.
        Message message = activity.handler.obtainMessage(1);
        message.arg1 = 200 - s.length();
        activity.handler.sendMessage(message);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
