/*
 * Back button for RegisterAllIndustryActivity: it finishes the activity without setting a result
 * and plays the news_ssgg enter/out transition.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class RegisterIndustryBackListener implements View.OnClickListener {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryBackListener(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        // overridePendingTransition runs right after finish so that the custom animation replaces
        // the default exit animation.
        activity.overridePendingTransition(R.anim.news_ssgg_enter, R.anim.news_ssgg_out);
    }
}
