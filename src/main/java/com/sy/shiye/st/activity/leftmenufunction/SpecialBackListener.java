/*
 * Click handler that closes SpecialActivity and applies the same pair of transition animations
 * used by the other close paths in this package.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SpecialBackListener implements View.OnClickListener {
    final SpecialActivity activity;

    SpecialBackListener(SpecialActivity specialActivity) {
        this.activity = specialActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}
