/*
 * Finishes SpecialDetailActivity on a click with the default transition, unlike the back listeners
 * that add the right-out animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    FinishClickListener(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
