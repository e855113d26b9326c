/*
 * Leaves DZJYMoreActivity on a click by finishing it and swapping the default exit transition for
 * the right-out animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class DZJYMoreBackListener implements View.OnClickListener {
    final DZJYMoreActivity activity;

    DZJYMoreBackListener(DZJYMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_no_roation, R.anim.anim_right_out);
    }
}
