/*
 * Click listener that closes the news detail screen by calling finish, without saving the chosen
 * text size first.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class FinishOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    FinishOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
