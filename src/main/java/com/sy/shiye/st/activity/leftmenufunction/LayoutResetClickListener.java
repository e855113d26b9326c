/*
 * Hides the banner pager on click and resets the list to fill its parent in both directions, the
 * same layout used when no banners load.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout.LayoutParams;

final class LayoutResetClickListener implements OnClickListener {
    final ZQAccountActivity activity;

    LayoutResetClickListener(ZQAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.flPager.setVisibility(View.GONE);
        activity.listView.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }
}
