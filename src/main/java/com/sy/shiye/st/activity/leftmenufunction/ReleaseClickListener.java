/*
 * Click handler that opens NewViewActivity's panel through showPanel. MaskTouchListener later
 * closes it through hidePanel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class ReleaseClickListener implements View.OnClickListener {
    final NewViewActivity activity;

    ReleaseClickListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showPanel();
    }
}
