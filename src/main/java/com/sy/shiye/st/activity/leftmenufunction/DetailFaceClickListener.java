package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

/**
 * Opens the comment input on the stairs detail screen, but only for a user who has a nickname
 * stored. Otherwise it shows a prompt and starts the nickname screen.
 */
final class DetailFaceClickListener implements View.OnClickListener {
    final StairsDetailActivity activity;

    DetailFaceClickListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty "USER_NICK" starts the nickname screen for result with request code 213 and
        // returns before the input gets focus.
        if (CommonUtils.isEmpty(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"))) {
            activity.showShortMsg("请设置用户昵称后再进行评论");
            activity.startActivityForResult(new Intent(activity, UpdateNickActivity.class), 213);
            return;
        }
        // Touch focus is allowed before requestFocus so the field can take focus and receive the
        // keyboard.
        activity.inputEdit.setFocusableInTouchMode(true);
        activity.inputEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.inputEdit,
                InputMethodManager.SHOW_IMPLICIT);
    }
}
