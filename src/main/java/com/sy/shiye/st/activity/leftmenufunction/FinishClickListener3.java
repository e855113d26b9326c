/*
 * Closes the account screen on click and plays the slide-out transition; the transition call must
 * follow finish to apply to this exit.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

import com.sy.shiye.st.R;

final class FinishClickListener3 implements OnClickListener {
    final ZQAccountActivity activity;

    FinishClickListener3(ZQAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_head10, R.anim.in_head11);
    }
}
