/*
 * Click listener that closes the news list screen by calling finish on it, with no other cleanup.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class NewsMoreFinishListener implements android.view.View.OnClickListener {
    final NewsMoreActivity activity;

    NewsMoreFinishListener(final NewsMoreActivity newsMoreActivity) {
        activity = newsMoreActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
