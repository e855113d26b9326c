/*
 * Gives a second view the same share behaviour by building a ShareButtonClickListener and
 * forwarding the click, so both share entry points use the same empty-content check.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class ShareImageClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    ShareImageClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new ShareButtonClickListener(activity).onClick(v);
    }
}
