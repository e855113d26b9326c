/*
 * Hides the share image view after recording the value 99 under key FRIST_INDEX_7 in the
 * FRIST_TIME_INFO preferences.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class NewsTipDismissListener implements View.OnClickListener {
    final USNewsDetailActivity activity;

    NewsTipDismissListener(USNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsWriter.putInt(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7",
                99);
        activity.shareImageView.setVisibility(View.GONE);
    }
}
