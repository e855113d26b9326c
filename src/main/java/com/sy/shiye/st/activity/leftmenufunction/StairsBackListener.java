/*
 * Closes the stairs activity when clicked; no exit animation is set here.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StairsBackListener implements View.OnClickListener {
    final StairsActivity activity;

    StairsBackListener(StairsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
