/*
 * Closes AttentionCpMoreNoticeActivity on click and applies the close_enter_101 and close_exit_101
 * transitions right after finish so they replace the default.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class AttentionCloseListener implements View.OnClickListener {
    final AttentionCpMoreNoticeActivity activity;

    AttentionCloseListener(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.close_enter_101, R.anim.close_exit_101);
    }
}
