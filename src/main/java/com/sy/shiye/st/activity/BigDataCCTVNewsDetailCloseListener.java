/*
 * Click handler that finishes the news detail activity and then sets the left-slide transition
 * pair, which replaces the default exit animation.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class BigDataCCTVNewsDetailCloseListener implements View.OnClickListener {
    final BigDataCCTVNewsDetailActivity activity;

    BigDataCCTVNewsDetailCloseListener(BigDataCCTVNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
