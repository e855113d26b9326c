/*
 * Closes the news detail activity on click, without saving anything and without overriding the
 * transition.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 关闭页面点击
 */
final class FinishClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    FinishClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
