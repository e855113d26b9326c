/*
 * Click listener that returns the nickname and userId from params to the calling activity as
 * result code 211, then finishes the current activity. A missing key is sent as a null extra.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

final class NicknameResultClickListener implements View.OnClickListener {
    private final HashMap params;
    private final BaseActivity activity;

    NicknameResultClickListener(final HashMap params, final BaseActivity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent();
        intent.putExtra("nickname", (String) this.params.get("nickname"));
        intent.putExtra("userId", (String) this.params.get("userId"));
        this.activity.setResult(211, intent);
        this.activity.finish();
    }
}
