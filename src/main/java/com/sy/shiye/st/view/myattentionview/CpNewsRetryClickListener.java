/*
 * Retries loading the news when its view is tapped, calling loadNews with (false, true).
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

final class CpNewsRetryClickListener implements View.OnClickListener {

    final MyViewCpNewsView view;

    CpNewsRetryClickListener(MyViewCpNewsView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        view.loadNews(false, true);
    }
}
