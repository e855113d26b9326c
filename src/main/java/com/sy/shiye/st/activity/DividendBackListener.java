/*
 * Back handler that finishes the dividend screen and replaces its closing transition with the
 * slide-in-from-right and slide-out-from-left animations, set right after finish.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class DividendBackListener implements View.OnClickListener {
    final CompanyDividendActivity activity;

    DividendBackListener(CompanyDividendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
