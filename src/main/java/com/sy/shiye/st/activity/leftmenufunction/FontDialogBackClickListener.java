/*
 * A click finishes the whole AShareIndexNewsDetailActivity, not only the font dialog, with no
 * custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class FontDialogBackClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    FontDialogBackClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
