package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Discards the reply draft on the stairs detail screen. It clears the @-mention lists, blanks the
 * input, hides the keyboard and drops focus.
 */
final class DetailEmojiClickListener implements View.OnClickListener {
    final StairsDetailActivity activity;

    DetailEmojiClickListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mentions are cleared together with the text, so ids and names from the old draft do not
        // carry into the next one.
        activity.atUserIds.clear();
        activity.atNames.clear();
        activity.inputEdit.setText("");
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.inputEdit.clearFocus();
    }
}
