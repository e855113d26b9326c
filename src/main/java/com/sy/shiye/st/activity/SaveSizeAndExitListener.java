/*
 * Click listener that saves activity.textSize under NEWS_TXT_FILE/NEWS_TXT_SIZE before finishing
 * the news detail screen with a custom transition, so the size is stored before the screen closes.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class SaveSizeAndExitListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    SaveSizeAndExitListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE",
                activity.textSize);
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
