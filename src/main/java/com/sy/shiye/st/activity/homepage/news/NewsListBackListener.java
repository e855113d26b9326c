/*
 * Closes the news list activity on click and applies the share_in and alpha_fade_out transition.
 * overridePendingTransition follows finish so that the transition applies to this close.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.R;

/**
 * 返回点击
 */
final class NewsListBackListener implements android.view.View.OnClickListener {

    final AshareIndexNewsActivity activity;

    NewsListBackListener(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.share_in, R.anim.alpha_fade_out);
    }
}
