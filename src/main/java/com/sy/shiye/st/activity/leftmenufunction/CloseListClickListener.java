/*
 * Closes SpecialListActivity with the right-out animation. If hasChanged is true, it first sets
 * result code 200 (0xc8) so the opener can react. With no change, no result is set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class CloseListClickListener implements View.OnClickListener {
    final SpecialListActivity activity;

    CloseListClickListener(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.hasChanged) {
            activity.setResult(0xc8);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_no_roation, R.anim.anim_right_out);
    }
}
