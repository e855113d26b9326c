/*
 * Click handler that finishes the RegisterIndustryActivity given to its constructor. The clicked
 * view is not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    final RegisterIndustryActivity activity;

    BackClickListener3(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
