/*
 * On click, writes 99 under "FRIST_INDEX_7" in "FRIST_TIME_INFO" and hides the tip image.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

/**
 * 记录提示已看过并隐藏
 */
final class NewsDetailHideTipClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailHideTipClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPrefsWriter.putInt(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7", 99);
        activity.collectImage.setVisibility(View.GONE);
    }
}
