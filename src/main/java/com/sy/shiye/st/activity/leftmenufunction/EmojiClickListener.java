/*
 * A click toggles the soft keyboard through the system InputMethodManager, showing it when hidden
 * and hiding it when shown.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EmojiClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    EmojiClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
